// Stands in for the game client's screen size.
package app.registry;

public final class Screen {
    public static int width;
}
