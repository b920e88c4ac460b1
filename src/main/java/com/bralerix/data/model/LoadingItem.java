package com.bralerix.data.model;

/**
 * A row that shows loading.
 */
public final class LoadingItem implements Item {
}
