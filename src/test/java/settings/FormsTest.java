/*
 * Fills the two settings forms on screen as a user would, picks their commands through Host, and
 * checks the saved static values and the record written to the in-memory record store.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import app.registry.GameScreen;
import app.registry.Host;
import ui.OptionsMenu;

public class FormsTest {
    /**
     * Reads record 1, which the checks below expect to hold the values just saved, in the order
     * they were written.
     */
    private static DataInputStream savedRecord() throws Exception {
        RecordStore store = RecordStore.openRecordStore("", false);
        byte[] record = store.getRecord(1);
        store.closeRecordStore();
        return new DataInputStream(new ByteArrayInputStream(record));
    }

    @Test
    public void settingsFormStoresOnOkAndLeavesValuesOnBack() throws Exception {
        Display display = Host.start();
        MenuScreen menu = new MenuScreen();
        display.setCurrent(menu.form);
        String name = Options.data.name;
        ((TextField) menu.form.get(menu.form.size() - 3)).setString(" Ann ");
        ((TextField) menu.form.get(menu.form.size() - 2)).setString("42");
        ((TextField) menu.form.get(menu.form.size() - 1)).setString("5");
        // Leaving with the EXIT command returns to the game screen without storing the typed
        // values.
        Host.choose(Command.EXIT);
        assertSame(GameScreen.A, Host.shown());
        assertEquals(name, Options.data.name);

        display.setCurrent(menu.form);
        Host.choose(Command.OK);
        assertSame(GameScreen.A, Host.shown());
        // OK stores the trimmed name, the value text and the limit parsed as a number.
        assertEquals("Ann", Options.data.name);
        assertEquals("42", Options.data.value);
        assertEquals(5L, Options.data.limit);
        DataInputStream record = savedRecord();
        assertEquals("Ann", record.readUTF());
        assertEquals("42", record.readUTF());
        assertEquals(5L, record.readLong());

        // With the limit field emptied, OK keeps the earlier limit of 5.
        display.setCurrent(menu.form);
        ((TextField) menu.form.get(menu.form.size() - 1)).setString("");
        Host.choose(Command.OK);
        assertEquals(5L, Options.data.limit);
    }

    @Test
    public void optionsFormStoresOnSaveAndSelectsTheSavedMode() throws Exception {
        Host.start();
        // applyChoice shows the options form, read back from the display once its event thread has
        // switched.
        new OptionsMenu().applyChoice();
        Form form = (Form) Host.shown();
        ((ChoiceGroup) form.get(form.size() - 3)).setSelectedIndex(1, true);
        ((TextField) form.get(form.size() - 2)).setString("abc");
        ((TextField) form.get(form.size() - 1)).setString("12");
        Host.choose(Command.OK);
        assertSame(GameScreen.A, Host.shown());
        // Selecting index 1 stores mode 1; the record holds mode as a byte, then text, then value
        // as an int.
        assertEquals(1, Config.mode);
        assertEquals("abc", Config.text);
        assertEquals(12, Config.value);
        DataInputStream record = savedRecord();
        assertEquals(1, record.readByte());
        assertEquals("abc", record.readUTF());
        assertEquals(12, record.readInt());

        // Opening the form again preselects the saved mode, and an empty value field keeps value
        // at 12.
        new OptionsMenu().applyChoice();
        form = (Form) Host.shown();
        assertTrue(((ChoiceGroup) form.get(form.size() - 3)).isSelected(1));
        ((TextField) form.get(form.size() - 1)).setString("");
        Host.choose(Command.OK);
        assertEquals(12, Config.value);
    }
}
