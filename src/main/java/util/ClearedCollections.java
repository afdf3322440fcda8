package util;

import app.registry.GameChar;

public final class ClearedCollections {
    public static boolean flagOne;
    public static boolean flagTwo;
    public static boolean flagThree;
    public static boolean flagFour;
    public static boolean flagFive;
    public static boolean flagSix;
    private static int[] counters;

    static {
        initCounters();
        flagSix = Flags.parse(app.registry.Resources.getString(""));
        flagFive = Flags.parse(app.registry.Resources.getString(""));
        flagOne = Flags.parse(app.registry.Resources.getString(""));
        flagFour = Flags.parse(app.registry.Resources.getString(""));
        flagThree = Flags.parse(app.registry.Resources.getString(""));
        flagTwo = Flags.parse(app.registry.Resources.getString(""));
    }

    // Index 0 is the start index (0), index 1 the character type that is kept.
    private static void initCounters() {
        (counters = new int[2])[0] = 0;
        counters[1] = 5;
    }

    public static void clearObjects() {
        for (int i = counters[0]; i
                < app.registry.GameState.objects.size(); i++) {
            app.registry.GameState.objects.removeElementAt(i);
            i--;
        }
    }

    public static void clearEntries() {
        for (int i = counters[0]; i
                < app.registry.GameState.entries.size(); i++) {
            app.registry.GameState.entries.removeElementAt(i);
            i--;
        }
    }

    // Removes every character that is neither of the kept type nor the local player.
    public static void clearChars() {
        for (int i = counters[0]; i
                < app.registry.GameState.chars.size(); i++) {
            GameChar item;
            if ((item = (GameChar) app.registry.GameState.chars.elementAt(i)).type
                    != counters[1]
                    && item.id
                    != GameChar.getSelf().id) {
                app.registry.GameState.chars.removeElementAt(i);
                i--;
            }
        }
    }
}
