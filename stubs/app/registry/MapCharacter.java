// Stands in for the game client's character class, as the map sees it.
package app.registry;

public class MapCharacter {
    public int typeId;
    public int statusId;
    public int x;
    public int y;

    public static MapCharacter getMainCharacter() {
        return GameCharacter.player;
    }
}
