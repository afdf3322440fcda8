package auto;

// The game's busy state; the game client sets it.
public final class BusyCheck {
	public static boolean busy;

	public static boolean isBusy() {
		return busy;
	}
}
