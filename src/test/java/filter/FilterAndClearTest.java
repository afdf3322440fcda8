/*
 * Checks the chat keyword filter, the rules for a valid player name and the clearing of the shared
 * game lists.
 */
package filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import app.registry.GameChar;
import app.registry.GameCharacter;
import app.registry.GameState;
import app.registry.Host;
import util.ClearedCollections;

public class FilterAndClearTest {
    /**
     * Builds a type-1 character with the given name and hidden flag, and asks Entry whether it
     * counts as a valid player.
     */
    private static boolean valid(String name, boolean hidden) {
        GameCharacter character = new GameCharacter(50, name, 1, 0, 0);
        character.isHidden = hidden;
        return Entry.isValidPlayer(character);
    }

    @Test
    public void filterMatchesKeywordsAndValidPlayerNames() {
        FilterConfig.keywords = "gold53sale";
        // Case is ignored: upper-case GOLD still matches.
        assertTrue(Entry.containsKeyword("Cheap GOLD here"));
        assertTrue(Entry.containsKeyword("for sale"));
        assertFalse(Entry.containsKeyword("hello"));

        assertTrue(valid("Ann", false));
        // Empty and null names fail, as do a lower-case or digit first letter and a hidden
        // character.
        assertFalse(valid("", false));
        assertFalse(valid(null, false));
        assertFalse(valid("ann", false));
        assertFalse(valid("Ann", true));
        assertFalse(valid("4Bob", false));
    }

    @Test
    public void clearingKeepsTypeFiveAndTheOwnCharacter() throws Exception {
        // Host.start runs GameMidlet, which sets the own character that getSelf returns.
        Host.start();
        GameChar self = GameChar.getSelf();
        GameCharacter boss = new GameCharacter(51, "Boss", 5, 0, 0);
        Vector chars = GameState.chars;
        chars.removeAllElements();
        chars.addElement(new GameCharacter(52, "One", 1, 0, 0));
        chars.addElement(new GameCharacter(53, "Two", 2, 0, 0));
        chars.addElement(boss);
        chars.addElement(self);
        GameState.objects.addElement("chest");
        GameState.entries.addElement("quest");
        // Objects and entries are emptied, while characters other than type 5 and the own one are
        // removed.
        ClearedCollections.clearObjects();
        ClearedCollections.clearEntries();
        ClearedCollections.clearChars();
        assertEquals(0, GameState.objects.size());
        assertEquals(0, GameState.entries.size());
        assertEquals(2, chars.size());
        assertTrue(chars.contains(boss) && chars.contains(self));
    }
}
