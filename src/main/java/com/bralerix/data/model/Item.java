package com.bralerix.data.model;

/**
 * A row of a list; its kind picks the row's layout.
 */
public interface Item {
}
