// Stands in for the game client's drawing context: the Graphics it draws with.
package app.registry;

import javax.microedition.lcdui.Graphics;

public class GraphicsContext {
    public Graphics graphics;
}
