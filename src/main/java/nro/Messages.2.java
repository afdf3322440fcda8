package nro;

public final class Messages {
    public static ShortMap messages;

    static {
        StringCodec.decode("3E26252E2429");
        messages = new ShortMap();
    }

    public static Message find(short k) {
        return (Message) messages.get(k);
    }

    /**
     * Registers m under its own key, so find can look it up.
     */
    public static void register(Message m) {
        messages.put(m.key,
                m);
    }
}
