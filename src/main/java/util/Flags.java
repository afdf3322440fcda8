package util;

public final class Flags {
    // true only for the text "true"
    public static boolean parse(String text) {
        return "true".equals(text);
    }
}
