// Stands in for the game client's bitmap fonts: draws with the canvas's Graphics in the font's colour.
package app.registry;

import javax.microedition.lcdui.Graphics;

public final class GameFont {
    public static final GameFont highlightFont = new GameFont(0xffff00);
    public static final GameFont defaultFont = new GameFont(0xffffff);
    public static final GameFont outlineFont = new GameFont(0x000000);

    private final int colour;

    private GameFont(int colour) {
        this.colour = colour;
    }

    // align 1 puts the text's right end at x; the outline font is drawn one pixel behind it.
    public void drawString(GameCanvas canvas, String text, int x, int y, int align, GameFont outline) {
        int anchor = Graphics.TOP | (align == 1 ? Graphics.RIGHT : Graphics.LEFT);
        canvas.graphics.setColor(outline.colour);
        canvas.graphics.drawString(text, x + 1, y + 1, anchor);
        canvas.graphics.setColor(colour);
        canvas.graphics.drawString(text, x, y, anchor);
    }
}
