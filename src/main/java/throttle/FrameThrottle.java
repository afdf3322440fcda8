package throttle;

import app.registry.GameMidlet;
import app.registry.Session;

public final class FrameThrottle {
  // [0] = true flag, [1] = false flag, [2] = pause length in milliseconds
  private static int[] values;
  
  public static boolean enabled;
  
  private static boolean paused;
  
  private static long lastRefresh;
  
  private static int pauseLength;
  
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
      // A pause ends once pauseLength milliseconds have passed since lastRefresh; with 1000, a tick
      // 1000 ms after a refresh clears paused.
      if (paused && System.currentTimeMillis() - lastRefresh >= pauseLength)
        paused = (values[1] != 0); 
      // While paused, ticks skip the refresh, so it runs at most once per pause.
      if (paused)
        return; 
      if (Session.current().level >= settings.Options.data.limit) {
        GameMidlet.display.refresh();
        paused = (values[0] != 0);
        lastRefresh = System.currentTimeMillis();
        pauseLength = values[2];
    } 
    } catch (Exception ignored) {}
  }
  
  static {
      initValues();
  }
}
