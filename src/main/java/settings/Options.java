package settings;

// The settings form's values; MenuScreen loads and saves them.
public final class Options {
    public static final Options data = new Options();

    public String name;
    public String value;
    public long limit;
}
