// Stands in for the game client's state: objects, entries and the characters on screen.
package app.registry;

import java.util.Vector;

public final class GameState {
    public static final Vector objects = new Vector();
    public static final Vector entries = new Vector();
    public static final Vector chars = new Vector();
}
