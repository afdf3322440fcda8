// Stands in for the game client's text helpers: split at and replace a plain text.
package app.registry;

import java.util.regex.Pattern;

public final class TextUtil {
    public static String[] split(String text, String separator) {
        return text.split(Pattern.quote(separator), -1);
    }

    public static String replace(String text, String from, String to) {
        return text.replace(from, to);
    }
}
