// Stands in for the game client's hidden-string decoder: returns the text unchanged.
package app.registry;

public final class Resources {
    public static String getString(String text) {
        return text;
    }
}
