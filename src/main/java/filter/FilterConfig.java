package filter;

// The keywords that Entry.containsKeyword looks for.
public final class FilterConfig {
    public static String keywords;
}
