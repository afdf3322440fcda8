/*
 * Draws the chat log and the tracking overlay into off-screen images and reads single pixels back,
 * and checks how ChatLog trims its lines and how LineRenderer focuses and drops a tracked
 * character.
 */
package overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import app.registry.GameCanvas;
import app.registry.GameCharacter;
import app.registry.GameLoop;
import app.registry.GameScreen;
import app.registry.Host;
import chat.ChatEntry;
import chat.ChatLog;

public class OverlayTest {
    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // getRGB returns ARGB; the mask drops alpha so colours compare as plain RGB.
        return rgb[0] & 0xffffff;
    }

    private static GameCanvas canvasOn(Image image) {
        GameCanvas canvas = new GameCanvas();
        // Points the canvas at the image's Graphics, so all drawing lands in that image.
        canvas.graphics = image.getGraphics();
        return canvas;
    }

    @Test
    public void chatLogKeepsTheFiveNewestLinesAndDrawsLinesToTypeFiveCharacters() throws Exception {
        Host.start();
        Field field = ChatLog.class.getDeclaredField("entries");
        field.setAccessible(true);
        Vector entries = (Vector) field.get(null);
        ChatLog.handleMessage("oldest");
        // The pause makes every later line carry a time no earlier than newest, so a kept "oldest"
        // line would fail the check below.
        Thread.sleep(10);
        long newest = System.currentTimeMillis();
        for (int i = 0; i < 5; i++) {
            ChatLog.handleMessage("line " + i);
        }
        assertEquals(5, entries.size());
        for (int i = 0; i < entries.size(); i++) {
            assertTrue(((ChatEntry) entries.elementAt(i)).timestamp >= newest);
        }

        GameCharacter player = GameCharacter.getPlayer();
        player.x = 10;
        player.y = 100;
        GameCharacter boss = new GameCharacter(30, "Boss", 5, 90, 100);
        GameScreen.characters.addElement(boss);
        Image image = Image.createImage(120, 120);
        ChatLog.drawLog(canvasOn(image));
        // Player at (10,100) and boss at (90,100) put the line's midpoint at (50,100), drawn red.
        assertEquals(0xff0000, pixel(image, 50, 100));
        boss.statusId = 14;
        image = Image.createImage(120, 120);
        ChatLog.drawLog(canvasOn(image));
        GameScreen.characters.removeElement(boss);
        // With status 14 no line is drawn, so the pixel keeps the new image's initial white.
        assertEquals(0xffffff, pixel(image, 50, 100));
    }

    @Test
    public void trackedCharacterIsFocusedEveryFifteenTicksAndDroppedOnceGone() throws Exception {
        Host.start();
        GameCharacter player = GameCharacter.getPlayer();
        GameCharacter target = new GameCharacter(31, "Target", 1, 90, 100);
        GameScreen.characters.addElement(target);
        LineRenderer.scene = target;
        player.focusedMob = "mob";
        player.focusedCharacter = null;
        // Tick 31 is not a multiple of 15, so focus stays on the mob; tick 30 is, so the target is
        // focused and the mob cleared.
        GameLoop.tickCount = 31;
        LineRenderer.refresh();
        assertSame("mob", player.focusedMob);
        GameLoop.tickCount = 30;
        LineRenderer.refresh();
        assertSame(target, player.focusedCharacter);
        assertNull(player.focusedMob);

        Image image = Image.createImage(120, 120);
        player.x = 10;
        player.y = 100;
        LineRenderer.drawSegment(canvasOn(image), target);
        assertEquals(0xffff00, pixel(image, 50, 100));

        GameScreen.characters.removeElement(target);
        player.focusedCharacter = null;
        // With the target gone from the screen's list, refresh clears the tracked character and
        // puts its name in the message.
        LineRenderer.refresh();
        assertNull(LineRenderer.scene);
        assertTrue(GameScreen.message.indexOf("Target") >= 0);
    }
}
