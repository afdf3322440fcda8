/*
 * Checks how option messages take their amounts from templates and how messages are registered and
 * found by key or by code.
 */
package nro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.registry.Registry;

public class MessagesTest {
    @Test
    public void optionIdsTwentyTwoAndTwentyThreeBecomeSixAndSevenTimesAThousand() {
        Template[] templates = new Template[8];
        for (int i = 0; i < templates.length; i++) {
            templates[i] = new Template();
            // Each template's text carries the placeholder that getMessage replaces with the
            // amount.
            templates[i].text = "option " + i + " +4B";
        }
        Registry.getInstance().templates = templates;
        // Option 22 takes template 6's text and 23 template 7's, with the amount times 1000: 3
        // gives 3000, 2 gives 2000; other ids use their own template and amount unchanged.
        assertEquals("option 6 +3000", new Messages(22, 3).getMessage());
        assertEquals("option 7 +2000", new Messages(23, 2).getMessage());
        assertEquals("option 5 +2", new Messages(5, 2).getMessage());
    }

    @Test
    public void keyedRegistryFindsByKey() {
        Message message = new Message();
        message.key = 300;
        Messages.register(message);
        assertSame(message, Messages.findMessage((short) 300));
        assertNull(Messages.findMessage((short) 301));
    }

    @Test
    public void codeRegistryFindsTheFirstOfACodeAndSetsTheTypeIndex() {
        Messages first = new Messages();
        first.code = 120;
        Messages second = new Messages();
        second.code = 120;
        Messages.register(first);
        Messages.register(second);
        assertEquals(120, App.getTypeLookup().index);
        assertTrue(Messages.hasIndex(120));
        // Both have code 120, and find returns the one registered first; 120 also fits the byte
        // index that Lookup keeps.
        assertSame(first, Messages.find((short) 120));
        assertFalse(Messages.hasIndex(121));
        assertNull(Messages.find((short) 121));
    }
}
