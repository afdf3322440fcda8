// Stands in for the game client's account: the own player's name.
package app.registry;

public final class Account {
    public static String playerName;
}
