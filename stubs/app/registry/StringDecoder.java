// Stands in for the game client's hidden-string decoder: returns the text unchanged.
package app.registry;

public final class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
