// Stands in for the game client's character class: one character on the map and what it has focused.
package app.registry;

public class GameCharacter extends GameChar {
    static GameCharacter player;

    public GameCharacter focusedCharacter;
    public Object focusedMob;
    public Object focusedNpc;
    public Object focusedItem;

    public GameCharacter(int id, String name, int type, int x, int y) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.typeId = type;
        this.x = x;
        this.y = y;
    }

    public static GameCharacter getPlayer() {
        return player;
    }
}
