/*
 * Empties shared game-state lists: every object, every entry, and every character except those of
 * the kept type and the local player. Six public flags are parsed once from resource strings when
 * the class loads.
 */
package util;

import app.registry.GameChar;

public final class ClearedCollections {
    public static boolean flagOne;
    public static boolean flagTwo;
    public static boolean flagThree;
    public static boolean flagFour;
    public static boolean flagFive;
    public static boolean flagSix;
    private static int[] constants;

    static {
        // Runs before the flags are parsed, so constants is filled before any clear method can
        // read it.
        initConstants();
        flagSix = Flags.parse(app.registry.Resources.getString(""));
        flagFive = Flags.parse(app.registry.Resources.getString(""));
        flagOne = Flags.parse(app.registry.Resources.getString(""));
        flagFour = Flags.parse(app.registry.Resources.getString(""));
        flagThree = Flags.parse(app.registry.Resources.getString(""));
        flagTwo = Flags.parse(app.registry.Resources.getString(""));
    }

    // Index 0 is the start index (0), index 1 the character type that is kept.
    private static void initConstants() {
        (constants = new int[2])[0] = 0;
        constants[1] = 5;
    }

    public static void clearObjects() {
        for (int i = constants[0]; i
                < app.registry.GameState.objects.size(); i++) {
            // Removal shifts the next element into slot i, so stepping i back rereads that slot;
            // starting from 0, the list ends empty.
            app.registry.GameState.objects.removeElementAt(i);
            i--;
        }
    }

    public static void clearEntries() {
        for (int i = constants[0]; i
                < app.registry.GameState.entries.size(); i++) {
            // Same step-back pattern as clearObjects, so entries ends empty.
            app.registry.GameState.entries.removeElementAt(i);
            i--;
        }
    }

    // Removes every character that is neither of the kept type nor the local player.
    public static void clearChars() {
        for (int i = constants[0]; i
                < app.registry.GameState.chars.size(); i++) {
            GameChar character;
            if ((character = (GameChar) app.registry.GameState.chars.elementAt(i)).type
                    != constants[1]
                    && character.id
                    != GameChar.getSelf().id) {
                app.registry.GameState.chars.removeElementAt(i);
                // Only removals step i back. For example, with types [5, 3, 5] and none of them
                // the local player, index 1 is removed, and the last 5 shifts to index 1 and is
                // kept.
                i--;
            }
        }
    }
}
