// Stands in for the game client's hidden-string decoder: returns the text unchanged.
package app.registry;

public final class Messages {
    public static String get(String text) {
        return text;
    }
}
