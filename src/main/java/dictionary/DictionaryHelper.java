package dictionary;

/**
 * The dictionary state the app menu reads before it opens the personal dictionary.
 */
public final class DictionaryHelper {
    public static int state;
}
