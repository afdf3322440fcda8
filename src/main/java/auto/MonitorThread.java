/*
 * Polls while the running flag is set, refreshing through the service whenever BusyCheck reports
 * busy, and calling handle with the current profile id when the registry has no entry for it.
 * handle sends the action directly if equipped slot 5 holds an item whose name contains the
 * encoded text. Otherwise it first runs the item action on the matching inventory index and waits
 * 100 ms before sending. When some other item held the slot, it runs the same item action again
 * afterwards.
 */
package auto;

import app.registry.Player;
import app.registry.Service;

public final class MonitorThread extends Thread {

	// start index, not-found marker, equipped slot, item action type
	private static int[] offsets;

	static {
		initOffsets();
	}
	
	public static boolean running;
			
	// index of the first inventory item whose name contains the wanted text, or -1
	private static int findIndex() {
		for (int i = offsets[0]; i < Player.current().inventory.length; i++)
			if (Player.current().inventory[i].template.name.indexOf(app.registry.StringCipher.decode("31141C031A0406")) != offsets[1])
				return i;
		return offsets[1];
	}

	private static void initOffsets() {
		offsets = new int[4];
		offsets[0] = 0;
		offsets[1] = -1;
		offsets[2] = 5;
		offsets[3] = 4;
	}
	
	// Sends the action, first putting the matching inventory item into the slot when it isn't there
	public static void handle(int action) {
		try {
			
			if (Player.current().equipped[offsets[2]] != null && Player.current().equipped[offsets[2]].template.name.indexOf(app.registry.StringCipher.decode("31141C031A0406")) != offsets[1]) {
				Service.getInstance().sendAction(action);
				return;
			}
			else if (Player.current().equipped[offsets[2]] == null) {
				Service.getInstance().itemAction((byte) offsets[3], (byte) findIndex());
				Thread.sleep(100);
				Service.getInstance().sendAction(action);
				return;
			}
			else {
				// Computed once, so both item actions use the same inventory index.
				final byte index = (byte) findIndex();
				
				Service.getInstance().itemAction((byte) offsets[3], index);
				Thread.sleep(100);
				Service.getInstance().sendAction(action);
				Thread.sleep(100);
				Service.getInstance().itemAction((byte) offsets[3], index);
				return;
			}
		}
		catch (final Exception exception) {
			
		}
	}

	public final void run() {
		try {
			
			// Read once, so a profile change while the thread runs is not seen.
			int profileId = Player.current().profile.id;

			while (running)
			{
				if (BusyCheck.isBusy()) {
					Service.getInstance().sendRefresh();
					// This wait adds to the one-second sleep below, so a busy pass lasts about six
					// seconds.
					Thread.sleep(5000);
				}
				
				if (app.registry.Registry.find(profileId) == null)
					handle(profileId);

				Thread.sleep(1000);
			}
			
		}
		catch (final Exception exception) {
			
		}
	}
}
