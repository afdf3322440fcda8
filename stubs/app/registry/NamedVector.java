// Stands in for the game client's named list: a Vector with a name.
package app.registry;

import java.util.Vector;

public class NamedVector extends Vector {
    public final String name;

    public NamedVector(String name) {
        this.name = name;
    }
}
