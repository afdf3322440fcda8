package filter;

import app.registry.GameChar;

public final class Entry {
    String value;
    // lookup table: [0] = 0, [1] = -1 (indexOf miss), [2] = 1
    private static int[] values;
    String name;
    long id;

    static {
        initValues();
    }

    // true when the lower-cased text contains any of the configured keywords
    public static boolean containsKeyword(String text) {
        String[] keywords = app.registry.TextUtil.split(FilterConfig.keywords,
                app.registry.StringDecoder.decode("53"));
        for (int i = values[0]; i
                < keywords.length; i++) {
            // Only the text is lower-cased, so keywords must be stored in lower case to match. An
            // empty keyword left by the split is skipped, as indexOf("") would match every text.
            if (keywords[i].length() != values[0] && text.toLowerCase().indexOf(keywords[i])
                    != values[1]) {
                return values[2]
                        != 0;
            }
        }
        return values[0]
                != 0;
    }

    public static boolean isValidPlayer(GameChar player) {
        // The null and isEmpty checks must come before charAt(0), which throws on an empty name.
        if (player.name != null && !player.name.isEmpty() && !player.isHidden && !player.isDisabled
                && Character.isUpperCase(player.name.charAt(values[0]))
                && !player.name
                .equals(app.registry.StringDecoder.decode("3C078FDCE50B154F1CB6CE0E"))
                && !player.name.startsWith(app.registry.StringDecoder.decode("4B"))
                && !player.name.startsWith(app.registry.StringDecoder.decode("4C"))) {
            return values[2]
                    != 0;
        }
        return values[0]
                != 0;
    }

    private static void initValues() {
        (values = new int[3])[0] = 0;
        values[1] = -1;
        values[2] = 1;
    }

    public Entry(String name,
            String value, long id) {
        this.name = name;
        this.value = value;
        this.id = id;
    }
}
