/*
 * Loads two strings and a long from record 1 of a record store when the class loads, and puts them
 * in the shared Options.data object. A form shows these values in editable fields. On OK, the
 * trimmed text is copied back into Options.data and saved as a single record. The static block
 * runs before any constructor, so the fields always open with the saved values or the defaults.
 * The save writes name, value, then limit, which is the order the loader reads them back.
 */
package settings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import app.registry.GameMidlet;
import app.registry.GameScreen;
import app.registry.Messages;

public final class MenuScreen
        implements CommandListener {

    /**
     * The name and value fields take any text up to 5000 characters, and the limit field only
     * accepts numeric input. Both commands use priority 1: OK has the OK type and Back has the
     * EXIT type.
     */
    public MenuScreen() {
        (form = new Form(Messages.get(""))).append(Messages.get(""));
        form.append(nameField = new TextField(Messages.get(""), Options.data.name, constants[0], TextField.ANY));
        form.append(valueField = new TextField(Messages.get(""), Options.data.value, constants[0], TextField.ANY));
        form.append(limitField = new TextField(Messages.get(""), String.valueOf(Options.data.limit), constants[0], constants[2]));
        form.addCommand(okCommand = new Command(Messages.get(""), constants[3], constants[4]));
        form.addCommand(backCommand = new Command(Messages.get(""), constants[5], constants[4]));
        form.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == okCommand) {
            Options.data.name = nameField.getString().trim();
            Options.data.value = valueField.getString().trim();
            try {
                // If the text does not parse, the old limit stays, so an entry like "12a" is
                // ignored. The name and value fields are still saved.
                Options.data.limit = Long.parseLong(limitField.getString().trim());
            } catch (NumberFormatException exception) {
            }
            try {
                // New streams are built on every save, so no bytes from an earlier save are
                // carried into this record.
                byteOut = new ByteArrayOutputStream();
                dataOut = new DataOutputStream(byteOut);
                dataOut.writeUTF(Options.data.name);
                dataOut.writeUTF(Options.data.value);
                dataOut.writeLong(Options.data.limit);
                dataOut.flush();
                dataOut.close();
                byteOut.flush();
                // Because constants[4] is 1, the create flag is true, so the store is created if
                // it does not exist yet.
                recordStore = RecordStore.openRecordStore(Messages.get(""), constants[4] != 0);
                byte[] record = byteOut.toByteArray();
                byteOut.close();
                // An empty store gets a new record, which the first add gives id 1. Later saves
                // overwrite record 1 with the whole array, starting at offset 0.
                if (recordStore.getNumRecords() == 0)
                    recordStore.addRecord(record, constants[1], record.length);
                else
                    recordStore.setRecord(constants[4], record, constants[1], record.length);
                recordStore.closeRecordStore();
                GameScreen.showMessage(Messages.get(""));
            } catch (Exception exception) {
                try {
                    // Close failures are swallowed so the code still reaches the screen switch
                    // below.
                    recordStore.closeRecordStore();
                } catch (Exception closeFailed) {
                }
            }
            // OK goes back to GameScreen.A whether or not the save worked.
            Display.getDisplay(GameMidlet.instance).setCurrent(GameScreen.A);
        }
        if (command == backCommand)
            Display.getDisplay(GameMidlet.instance).setCurrent(GameScreen.A);
    }

    private TextField nameField;
    private TextField valueField;
    private TextField limitField;
    private static ByteArrayInputStream byteIn;
    private static DataInputStream dataIn;
    public Form form;
    private static ByteArrayOutputStream byteOut;
    private static RecordStore recordStore;
    private static DataOutputStream dataOut;
    private static int constants[];
    private Command okCommand;
    private Command backCommand;

    static {
        // This must run first, because the store calls below read constants[4] for the create flag
        // and the record id.
        initConstants();
        Options.data.name = Messages.get("");
        Options.data.value = Messages.get("");
        Options.data.limit = 149000000L;
        // load the saved values from the record store, if any
        try {
            // Any field not read before an exception keeps its default value.
            if ((recordStore = RecordStore.openRecordStore(Messages.get(""), constants[4] != 0)).getNumRecords() != 0) {
                byteIn = new ByteArrayInputStream(recordStore.getRecord(constants[4]));
                dataIn = new DataInputStream(byteIn);
                Options.data.name = dataIn.readUTF();
                Options.data.value = dataIn.readUTF();
                Options.data.limit = dataIn.readLong();
            }
            recordStore.closeRecordStore();
        } catch (Exception exception) {
        }
    }

    // text field size, record offset, number constraint, command types and priority, record id
    private static void initConstants() {
        constants = new int[6];
        constants[0] = 5000;
        constants[1] = 0;
        constants[2] = TextField.NUMERIC;
        constants[3] = Command.OK;
        constants[4] = 1;
        constants[5] = Command.EXIT;
    }
}
