/*
 * Shows a settings form and keeps three settings (a mode byte, a text and an integer) in Config,
 * storing them as one record in a record store. A static initializer loads that record into Config
 * before any instance exists, and falls back to defaults when the store is empty or reading fails.
 * The constructor builds the form from Config, and applyChoice syncs the mode selection and shows
 * the form. commandAction copies edited fields back to Config, rewrites the record, then shows
 * GameScreen.A for both save and back.
 */
package ui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import app.registry.GameMidlet;
import app.registry.Strings;
import settings.Config;

public final class OptionsMenu
        implements CommandListener {
    /**
     * Constants read by index: 1, 2, 0, 5000, 500, then the OK and EXIT command types; initLimits
     * fills it and must run before anything else reads the array.
     */
    private static int[] limits;
    private static ChoiceGroup modeChoice;
    private static DataOutputStream recordWriter;
    private Command backCommand;
    private static DataInputStream recordReader;
    private static ByteArrayOutputStream byteBuffer;
    private static RecordStore store;
    private TextField valueField;
    private Form form;
    private Command saveCommand;
    private TextField textField;
    private static ByteArrayInputStream byteReader;

    static {
        initLimits();
        // Defaults are assigned first so they remain when no record exists or any read throws.
        Config.mode = (byte) limits[2];
        Config.text = Strings.get("");
        Config.value = limits[0];
        // Load the saved settings record, if one exists.
        try {
            // Opens with create enabled (limits[0] is 1), so a missing store is created empty and
            // the load is skipped.
            if ((store = RecordStore.openRecordStore(Strings.get(""),
                    limits[0] != 0)).getNumRecords() != 0) {
                byteReader = new ByteArrayInputStream(store.getRecord(limits[0]));
                // Fields are read as byte, UTF string, int, the same order commandAction writes
                // them; changing one side requires changing the other.
                Config.mode = (recordReader = new DataInputStream(byteReader))
                        .readByte();
                Config.text = recordReader.readUTF();
                Config.value = recordReader.readInt();
            }
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }

    private static void initLimits() {
        (limits = new int[7])[0] = 1;
        limits[1] = 2;
        limits[2] = 0;
        limits[3] = 5000;
        limits[4] = 500;
        limits[5] = Command.OK;
        limits[6] = Command.EXIT;
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == saveCommand) {
            // Index 0 selected stores mode 0; index 1 selected stores mode 1.
            Config.mode = (byte) (modeChoice.isSelected(limits[2]) ? limits[2] : limits[0]);
            Config.text = textField.getString().trim();
            try {
                // Unparsable input, such as an empty field, leaves the previous value in place.
                Config.value = Integer.parseInt(valueField.getString().trim());
            } catch (NumberFormatException e) {
            }
            try {
                byteBuffer = new ByteArrayOutputStream();
                (recordWriter = new DataOutputStream(byteBuffer))
                        .write(Config.mode);
                recordWriter.writeUTF(Config.text);
                recordWriter.writeInt(Config.value);
                recordWriter.flush();
                recordWriter.close();
                byteBuffer.flush();
                store = RecordStore.openRecordStore(Strings.get(""), limits[0] != 0);
                byte[] record = byteBuffer.toByteArray();
                byteBuffer.close();
                // A new store gets its first record through addRecord, which assigns ID 1; later
                // saves overwrite ID 1, the ID the loader reads.
                if (store.getNumRecords() == 0) {
                    store.addRecord(record, limits[2], record.length);
                } else {
                    store.setRecord(limits[0], record, limits[2], record.length);
                }
                store.closeRecordStore();
                app.registry.GameScreen.showMessage(Strings.get(""));
            } catch (Exception e) {
                // On any failure the store is closed on a best-effort basis and nothing is
                // reported; the screen change below still happens.
                try {
                    store.closeRecordStore();
                } catch (Exception closeFailed) {
                }
            }
            Display.getDisplay(GameMidlet.instance)
                    .setCurrent(app.registry.GameScreen.A);
        }
        if (command == backCommand) {
            Display.getDisplay(GameMidlet.instance)
                    .setCurrent(app.registry.GameScreen.A);
        }
    }

    public final void applyChoice() {
        // Config.mode is used directly as the choice index, so it is expected to be 0 or 1, as
        // saves write it.
        modeChoice.setSelectedIndex(Config.mode, limits[0] != 0);
        Display.getDisplay(GameMidlet.instance)
                .setCurrent(form);
    }

    public OptionsMenu() {
        (form = new Form(Strings.get("")))
                .append(Strings.get(""));
        form.append(Strings.get(""));
        // Two mode labels at indexes 0 and 1, shown with no images.
        String[] modeNames = new String[limits[1]];
        modeNames[limits[2]] = Strings.get("");
        modeNames[limits[0]] = Strings.get("");
        form.append(modeChoice = new ChoiceGroup(null,
                Choice.EXCLUSIVE, modeNames,
                new Image[limits[1]]));
        // The text field accepts any characters up to 5000; the value field accepts numerals up to
        // 500 characters.
        this.form.append(textField = new TextField(Strings.get(""),
                Config.text,
                limits[3],
                TextField.ANY));
        this.form.append(valueField = new TextField(Strings.get(""),
                String.valueOf(Config.value),
                limits[4],
                TextField.NUMERIC));
        // Both commands use priority 1; save has type OK and back has type EXIT.
        this.form.addCommand(saveCommand = new Command(Strings.get(""),
                limits[5],
                limits[0]));
        this.form.addCommand(backCommand = new Command(Strings.get(""),
                limits[6],
                limits[0]));
        this.form.setCommandListener(this);
    }
}
