// Stands in for the game client's character class, as its lists see it.
package app.registry;

public class GameChar extends MapCharacter {
    public String name;
    public boolean isHidden;
    public boolean isDisabled;
    public int type;
    public int id;

    public static GameChar getSelf() {
        return GameCharacter.player;
    }
}
