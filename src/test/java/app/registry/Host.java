package app.registry;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;

// Starts the game client's stand-in once in MicroEmulator without a window, with its game loop stopped
// so that the tests drive each tick themselves.
public final class Host {
    public static Display start() throws Exception {
        if (GameMidlet.instance == null) {
            System.setIn(new ByteArrayInputStream(new byte[0]));
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "app.registry.GameMidlet"});
            GameLoop.running = false;
            Thread.sleep(500);
        }
        return Display.getDisplay(GameMidlet.instance);
    }

    // What the display shows once the screen change asked for has been made: MicroEmulator makes it
    // on its event thread.
    public static Displayable shown() throws Exception {
        Thread.sleep(400);
        return start().getCurrent();
    }

    // Chooses the command of that type on the screen shown, as a user would.
    public static void choose(int type) throws Exception {
        Displayable shown = shown();
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        commands.setAccessible(true);
        listener.setAccessible(true);
        Vector all = (Vector) commands.invoke(shown);
        for (int i = 0; i < all.size(); i++) {
            Command command = (Command) all.elementAt(i);
            if (command.getCommandType() == type) {
                ((CommandListener) listener.invoke(shown)).commandAction(command, shown);
            }
        }
    }
}
