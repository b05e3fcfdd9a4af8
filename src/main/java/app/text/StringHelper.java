/*
 * Each call returns a new, unshared StringBuilder.
 */
package app.text;

/**
 * Starts StringBuilders for the screens' texts.
 */
public class StringHelper {
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /**
     * The arguments ("Found ", 3, " devices") give "Found 3 devices".
     */
    public static StringBuilder newBuilderWithNumber(String text, int number, String suffix) {
        return new StringBuilder(text).append(number).append(suffix);
    }
}
