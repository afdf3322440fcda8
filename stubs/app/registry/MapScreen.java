// Stands in for the game client's map view: its characters are the game screen's.
package app.registry;

import java.util.Vector;

public final class MapScreen {
    public static final Vector characters = GameState.chars;
    public static int cameraX;
    public static int cameraY;
}
