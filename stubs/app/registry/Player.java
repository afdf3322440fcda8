// Stands in for the game client's own player: inventory, equipped items and profile.
package app.registry;

public final class Player {
    private static final Player player = new Player();

    public Item[] inventory = new Item[0];
    public Item[] equipped = new Item[8];
    public Profile profile = new Profile();

    public static Player current() {
        return player;
    }

    public static final class Item {
        public ItemTemplate template = new ItemTemplate();

        public Item(String name) {
            template.name = name;
        }
    }

    public static final class ItemTemplate {
        public String name;
    }

    public static final class Profile {
        public int id;
    }
}
