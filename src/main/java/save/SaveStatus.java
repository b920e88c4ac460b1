package save;

/**
 * Where the DIY theme save screen stands.
 */
public enum SaveStatus {
    /** The theme is saved and can be applied. */
    APPLY
}
