// Stands in for the game client's game screen: draws the characters, the add-ons' overlays and the last message.
package app.registry;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import chat.ChatLog;
import overlay.LineRenderer;

public final class GameScreen extends Canvas {
    public static final Vector characters = GameState.chars;
    public static int cameraX;
    public static int cameraY;
    public static final InfoPanel infoPanel = new InfoPanel();
    public static final GameScreen A = new GameScreen();
    public static String message = "";

    public int refreshes;

    public static void showMessage(String text) {
        System.out.println("Message: " + text);
        message = text;
    }

    // The display refresh that FrameThrottle asks for.
    public void refresh() {
        refreshes++;
        repaint();
    }

    protected void paint(Graphics g) {
        g.setColor(0x204020);
        g.fillRect(0, 0, getWidth(), getHeight());
        for (int i = 0; i < characters.size(); i++) {
            GameChar character = (GameChar) characters.elementAt(i);
            g.setColor(character == GameChar.getSelf() ? 0x00ffff : character.type == 5 ? 0xff8080 : 0xffffff);
            g.fillRect(character.x - cameraX - 3, character.y - cameraY - 3, 6, 6);
            g.drawString(character.name, character.x - cameraX, character.y - cameraY + 4, Graphics.TOP | Graphics.HCENTER);
        }
        GameCanvas canvas = new GameCanvas();
        canvas.graphics = g;
        ChatLog.drawLog(canvas);
        if (LineRenderer.scene != null) {
            LineRenderer.drawSegment(canvas, LineRenderer.scene);
        }
        g.setColor(0xffffff);
        g.drawString(message, 2, getHeight() - 2, Graphics.BOTTOM | Graphics.LEFT);
    }

    public static final class InfoPanel {
        public void addInfo(String text, int type) {
            System.out.println("Info: " + text);
            message = text;
        }
    }
}
