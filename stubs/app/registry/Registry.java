// Stands in for the game client's registry: entries by id and the item option templates.
package app.registry;

import java.util.Hashtable;

import nro.Template;

public final class Registry {
    private static final Registry registry = new Registry();

    public static final Hashtable entries = new Hashtable();

    public Template[] templates = new Template[0];

    public static Registry getInstance() {
        return registry;
    }

    // The entry of that id, or null when there is none.
    public static Object find(int id) {
        return entries.get(new Integer(id));
    }
}
