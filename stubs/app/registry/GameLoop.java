// Stands in for the game client's game loop: advances the tick and runs the add-ons' work of each tick.
package app.registry;

import overlay.LineRenderer;
import throttle.FrameThrottle;

public final class GameLoop implements Runnable {
    public static int tickCount;
    public static volatile boolean running;

    public void run() {
        while (running) {
            tickCount++;
            LineRenderer.refresh();
            FrameThrottle.tick();
            GameScreen.A.repaint();
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
