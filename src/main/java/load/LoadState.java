package load;

/**
 * State of a page's load.
 */
public enum LoadState {
    LOADING,
    ERROR,
    SUCCESS
}
