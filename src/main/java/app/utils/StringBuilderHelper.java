package app.utils;

public class StringBuilderHelper {

    /**
     * A builder that already holds the given text.
     */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
