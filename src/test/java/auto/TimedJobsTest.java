/*
 * Drives FrameThrottle and MonitorThread by hand on the shared client state that Host.start sets
 * up, and checks the refreshes and server messages they cause; Service keeps all sends in one
 * shared list, so each check clears it first.
 */
package auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import app.registry.GameScreen;
import app.registry.Host;
import app.registry.Player;
import app.registry.Registry;
import app.registry.Service;
import app.registry.Session;
import settings.Options;
import throttle.FrameThrottle;

public class TimedJobsTest {
    @Test
    public void frameThrottleRefreshesAtMostOnceASecondFromTheLimit() throws Exception {
        Host.start();
        Options.data.limit = 100;
        Session.current().level = 100;
        int refreshes = GameScreen.A.refreshes;
        // Neither a tick with the throttle off nor the level-99 tick below, under the limit of
        // 100, may add a refresh.
        FrameThrottle.enabled = false;
        FrameThrottle.tick();
        FrameThrottle.enabled = true;
        Session.current().level = 99;
        FrameThrottle.tick();
        assertEquals(refreshes, GameScreen.A.refreshes);

        // At level 100, equal to the limit, the first tick refreshes and one 100 ms later does
        // not; a tick about a second on refreshes again.
        Session.current().level = 100;
        FrameThrottle.tick();
        Thread.sleep(100);
        FrameThrottle.tick();
        assertEquals(refreshes + 1, GameScreen.A.refreshes);
        Thread.sleep(900);
        FrameThrottle.tick();
        FrameThrottle.enabled = false;
        assertEquals(refreshes + 2, GameScreen.A.refreshes);
    }

    @Test
    public void monitorPutsTheWantedItemIntoSlotFiveAroundTheAction() throws Exception {
        Host.start();
        Player player = Player.current();
        player.inventory = new Player.Item[] {new Player.Item("Potion"), new Player.Item("Ring 31141C031A0406")};
        Vector sent = Service.getInstance().sent;
        sent.removeAllElements();
        // The wanted item, inventory index 1, is already in slot five, so only the action is sent.
        player.equipped[5] = player.inventory[1];
        MonitorThread.handle(3);
        assertEquals("[sendAction 3]", sent.toString());
        sent.removeAllElements();
        // With slot five empty, itemAction 4 with index 1 precedes the action and nothing follows.
        player.equipped[5] = null;
        MonitorThread.handle(3);
        assertEquals("[itemAction 4 1, sendAction 3]", sent.toString());
        sent.removeAllElements();
        // With another item in slot five, the same itemAction is sent before and after the action.
        player.equipped[5] = new Player.Item("Sword");
        MonitorThread.handle(3);
        assertEquals("[itemAction 4 1, sendAction 3, itemAction 4 1]", sent.toString());
    }

    @Test
    public void monitorActsUntilTheRegistryHasThePlayersId() throws Exception {
        Host.start();
        Player player = Player.current();
        player.profile.id = 40;
        player.equipped[5] = new Player.Item("Ring 31141C031A0406");
        Service.getInstance().sent.removeAllElements();
        MonitorThread.running = true;
        MonitorThread monitor = new MonitorThread();
        monitor.start();
        // The registry has no entry for id 40 yet, so the thread sends one action for it within
        // 300 ms.
        Thread.sleep(300);
        assertEquals("[sendAction 40]", Service.getInstance().sent.toString());
        Registry.entries.put(new Integer(40), "entry");
        // Once the registry holds id 40 the thread must send nothing: earlier sends are cleared,
        // then a second 1200 ms wait must add none.
        Thread.sleep(1200);
        Service.getInstance().sent.removeAllElements();
        Thread.sleep(1200);
        MonitorThread.running = false;
        monitor.join();
        Registry.entries.remove(new Integer(40));
        assertTrue(Service.getInstance().sent.isEmpty());
    }
}
