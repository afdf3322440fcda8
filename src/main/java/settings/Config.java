package settings;

// The options form's values; ui.OptionsMenu loads and saves them.
public final class Config {
    public static byte mode;
    public static String text;
    public static int value;
}
