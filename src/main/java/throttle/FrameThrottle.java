package throttle;

import app.registry.GameMidlet;
import app.registry.Session;

public final class FrameThrottle {
  // [0] = true flag, [1] = false flag, [2] = pause length in milliseconds
  private static int[] values;
  
  public static boolean enabled;
  
  private static boolean running;
  
  private static long lastTick;
  
  private static int count;
  
  private static void initValues() {
    values = new int[3];
    values[0] = 1;
    values[1] = 0;
    values[2] = 1000;
  }
  
  public static void tick() {
    try {
      if (!enabled)
        return; 
      // A pause ends once count milliseconds have passed since lastTick; with 1000, a tick 1000 ms
      // after a refresh clears running.
      if (running && System.currentTimeMillis() - lastTick >= count)
        running = (values[1] != 0); 
      // While paused, ticks skip the refresh, so it runs at most once per pause.
      if (running)
        return; 
      if (Session.current().level >= settings.Options.data.limit) {
        GameMidlet.display.refresh();
        running = (values[0] != 0);
        lastTick = System.currentTimeMillis();
        count = values[2];
    } 
    } catch (Exception ignored) {}
  }
  
  static {
      initValues();
  }
}
