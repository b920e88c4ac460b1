package com.bralerix.menu.model;

/**
 * A cell of a keyboard menu row.
 */
public interface Item {
}
