// Stands in for the game client's MIDlet: builds a small world, shows the game screen, runs the game
// loop and calls the add-ons where the game would. Commands come from the screen or, one a line, from
// standard input (for the run without a window).
package app.registry;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import auto.MonitorThread;
import chat.ChatLog;
import filter.Entry;
import filter.FilterConfig;
import nro.Message;
import nro.Template;
import overlay.LineRenderer;
import settings.MenuScreen;
import throttle.FrameThrottle;
import ui.OptionsMenu;
import util.ClearedCollections;

public final class GameMidlet extends MIDlet implements CommandListener, Runnable {
    public static GameMidlet instance;
    public static GameScreen display;

    private static final String[] COMMANDS = {"Settings", "Options", "Auto", "Track", "Throttle", "Clear"};
    private final Command[] commands = new Command[COMMANDS.length];

    protected void startApp() {
        if (instance != null) {
            return;
        }
        instance = this;
        display = GameScreen.A;
        Screen.width = display.getWidth();
        buildWorld();
        for (int i = 0; i < COMMANDS.length; i++) {
            display.addCommand(commands[i] = new Command(COMMANDS[i], Command.SCREEN, i + 1));
        }
        display.setCommandListener(this);
        Display.getDisplay(this).setCurrent(display);
        // Loads the saved settings, whose limit FrameThrottle reads.
        new MenuScreen();
        GameLoop.running = true;
        new Thread(new GameLoop()).start();
        new Thread(this).start();
    }

    private static void buildWorld() {
        Account.playerName = "Hero";
        Player player = Player.current();
        player.profile.id = 7;
        player.inventory = new Player.Item[] {new Player.Item("Potion"), new Player.Item("Ring 31141C031A0406"), new Player.Item("Sword")};
        Session.current().level = 150000000L;
        GameCharacter.player = new GameCharacter(7, "Hero", 1, 40, 100);
        GameState.chars.addElement(new GameCharacter(8, "guard", 1, 30, 30));
        GameState.chars.addElement(new GameCharacter(9, "Bandit", 1, 110, 40));
        GameState.chars.addElement(new GameCharacter(10, "Boss", 5, 130, 110));
        GameState.chars.addElement(GameCharacter.player);
        GameState.objects.addElement("chest");
        GameState.entries.addElement("quest");
        Template[] templates = new Template[8];
        Registry.getInstance().templates = templates;
        for (short i = 0; i < templates.length; i++) {
            templates[i] = new Template();
            templates[i].text = "option " + i + ": +4B";
            nro.Messages option = new nro.Messages(i, 10);
            option.code = i;
            nro.Messages.register(option);
            Message message = new Message();
            message.key = i;
            nro.Messages.register(message);
        }
        System.out.println(new nro.Messages(22, 3).getMessage() + " / " + new nro.Messages(23, 2).getMessage());
        FilterConfig.keywords = "gold53sale";
        String[] lines = {"Bandit: gold for sale", "Boss: hello"};
        for (int i = 0; i < lines.length; i++) {
            ChatLog.handleMessage(lines[i]);
            System.out.println("containsKeyword(" + lines[i] + ") = " + Entry.containsKeyword(lines[i]));
        }
    }

    public void commandAction(Command command, Displayable displayable) {
        String name = command.getLabel();
        if (name.equals("Settings")) {
            Display.getDisplay(this).setCurrent(new MenuScreen().form);
        } else if (name.equals("Options")) {
            new OptionsMenu().applyChoice();
        } else if (name.equals("Auto")) {
            MonitorThread.running = !MonitorThread.running;
            if (MonitorThread.running) {
                new MonitorThread().start();
            }
            GameScreen.showMessage("Auto " + (MonitorThread.running ? "on" : "off"));
        } else if (name.equals("Track")) {
            LineRenderer.scene = null;
            for (int i = 0; i < GameState.chars.size() && LineRenderer.scene == null; i++) {
                if (Entry.isValidPlayer((GameChar) GameState.chars.elementAt(i))) {
                    LineRenderer.scene = (GameCharacter) GameState.chars.elementAt(i);
                }
            }
            GameScreen.showMessage("Tracking " + (LineRenderer.scene == null ? "nobody" : LineRenderer.scene.name));
        } else if (name.equals("Throttle")) {
            FrameThrottle.enabled = !FrameThrottle.enabled;
            GameScreen.showMessage("Throttle " + (FrameThrottle.enabled ? "on" : "off"));
        } else if (name.equals("Clear")) {
            ClearedCollections.clearObjects();
            ClearedCollections.clearEntries();
            ClearedCollections.clearChars();
            GameScreen.showMessage("Cleared; " + GameState.chars.size() + " characters left");
        }
    }

    // Reads command names from standard input, one a line.
    public void run() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                for (int i = 0; i < COMMANDS.length; i++) {
                    if (COMMANDS[i].equalsIgnoreCase(line.trim())) {
                        commandAction(commands[i], display);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        GameLoop.running = false;
        MonitorThread.running = false;
    }
}
