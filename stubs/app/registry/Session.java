// Stands in for the game client's session: the own player's level.
package app.registry;

public final class Session {
    private static final Session session = new Session();

    public long level;

    public static Session current() {
        return session;
    }
}
