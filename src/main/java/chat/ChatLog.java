/*
 * Keeps a short list of chat entries taken from incoming messages that start with a given prefix,
 * and draws them as right-aligned text lines, each with its sender and elapsed time. It also draws
 * lines from the main character to certain map characters. handleMessage parses each accepted
 * message through appendEntry and splitAround and adds it to the shared entries list. drawLog
 * reads that list and the map's character list. Every method relies on the indices table, which
 * the static block fills before anything else runs.
 */
package chat;

import app.registry.MapCharacter;
import app.registry.GameFont;
import app.registry.GameCanvas;
import app.registry.Account;
import app.registry.NamedVector;

public final class ChatLog {
	/**
	 * Holds constants used as indices, limits and coordinates, e.g. indices[0]=0, indices[4]=1,
	 * indices[1]=2.
	 */
	private static int[] indices;
	private static NamedVector entries;

	/**
	 * Each entry i is drawn at y = i*10+50, so entry 0 lands at 50 and entry 3 at 80, and at x =
	 * screen width minus 2. Messages whose sender matches the player name, ignoring case and
	 * surrounding spaces, use the highlight font.
	 */
	public static void drawLog(GameCanvas canvas) {
		for (int i = indices[0]; i < ChatLog.entries.size(); i++) {
			ChatEntry entry = (ChatEntry) ChatLog.entries.elementAt(i);
			if (Account.playerName.equalsIgnoreCase(entry.sender.trim())) {
				GameFont.highlightFont.drawString(canvas,
						new StringBuffer().append(entry.text).append(app.registry.StringCipher.decrypt("")).append(entry.sender).append(app.registry.StringCipher.decrypt("")).append(formatTime(System.currentTimeMillis() - entry.timestamp)).append(app.registry.StringCipher.decrypt("")).toString(),
						app.registry.Screen.width
						- indices[1], i * indices[2] + indices[3], indices[4],
						GameFont.outlineFont);
			} else {
				GameFont.defaultFont.drawString(canvas,
						new StringBuffer().append(entry.text).append(app.registry.StringCipher.decrypt("")).append(entry.sender).append(app.registry.StringCipher.decrypt("")).append(formatTime(System.currentTimeMillis() - entry.timestamp)).append(app.registry.StringCipher.decrypt("")).toString(),
						app.registry.Screen.width - indices[1], i * indices[2] + indices[3], indices[4],
						GameFont.outlineFont);
			}
		}
		// Draw a line from the main character to each matching character on the map
		for (int i = indices[0]; i < app.registry.MapScreen.characters.size(); i++) {
			MapCharacter character;
			// Only non-null characters with typeId 5 and any statusId other than 14 get a line.
			if ((character = (MapCharacter) app.registry.MapScreen.characters.elementAt(i)) != null && character.typeId == indices[5] && character.statusId != indices[6]) {
				canvas.graphics.setColor(indices[7], indices[0], indices[0]);
				// Subtracting the camera offset turns map coordinates into screen coordinates for
				// both ends of the line.
				canvas.graphics.drawLine(MapCharacter.getMainCharacter().x - app.registry.MapScreen.cameraX, MapCharacter.getMainCharacter().y - app.registry.MapScreen.cameraY, character.x - app.registry.MapScreen.cameraX, character.y - app.registry.MapScreen.cameraY);
			}
		}
	}

	public static void handleMessage(String text) {
		if (text.toLowerCase().trim().startsWith(app.registry.StringCipher.decrypt(""))) {
			// Caps the log at 5 entries; when it is full, the oldest entry at index 0 is dropped
			// first, so the size stays at 5.
			if (entries.size() < indices[5]) {
				appendEntry(text);
			} else {
				entries.removeElementAt(indices[0]);
				appendEntry(text);
			}
		}
	}

	private static void appendEntry(String text) {
		String[] result = splitAround(text);
		entries.addElement(new ChatEntry(result[indices[0]], result[indices[4]], System.currentTimeMillis()));
	}

	/**
	 * Picks three markers (start, middle, end) by the message's prefix, then returns the text
	 * between start and middle and the text between middle and end.
	 */
	private static String[] splitAround(String text) {
		String[] markers;
		
		if (text.toLowerCase().startsWith(app.registry.StringCipher.decrypt(""))) {
			markers = new String[indices[8]];
			markers[indices[0]] = app.registry.StringCipher.decrypt("");
			markers[indices[4]] = app.registry.StringCipher.decrypt("");
			markers[indices[1]] = app.registry.StringCipher.decrypt("");
		} else if (text.toLowerCase().startsWith(app.registry.StringCipher.decrypt(""))) {
			markers = new String[indices[8]];
			markers[indices[0]] = app.registry.StringCipher.decrypt("");
			markers[indices[4]] = app.registry.StringCipher.decrypt("");
			markers[indices[1]] = app.registry.StringCipher.decrypt("");
		} else {
			markers = new String[indices[8]];
			markers[indices[0]] = app.registry.StringCipher.decrypt("");
			markers[indices[4]] = app.registry.StringCipher.decrypt("");
			markers[indices[1]] = app.registry.StringCipher.decrypt("");
		}

		StringBuffer sb = new StringBuffer();
		sb.append(text);
		// Appending the end marker means the search for it later always finds a position, even
		// when the message lacks one.
		sb.append(markers[indices[1]]);
		String dest = sb.toString();
		
		// Markers are searched in a lowercased copy so they match regardless of case, while the
		// returned pieces keep the original casing.
		int start = dest.toLowerCase().indexOf(markers[indices[0]]);
		int end = dest.toLowerCase().indexOf(markers[indices[4]]);
		
		String[] parts = new String[indices[1]];
		parts[indices[0]] = dest.substring(start + markers[indices[0]].length(), end);
		parts[indices[4]] = dest.substring(end + markers[indices[4]].length(), dest.toLowerCase().indexOf(markers[indices[1]]));
		return parts;
	}

	/**
	 * For example, 3725000 ms becomes 3725 s, that is 1 hour, 2 minutes and 5 seconds. Zero hours
	 * or minutes are left out, and zero seconds fall back to the default set below.
	 */
	private static String formatTime(long ms) {
		long totalSeconds = ms / 1000L;
		long hours = totalSeconds / 3600L;
		long minutes = totalSeconds % 3600L / 60L;
		long seconds = totalSeconds % 3600L % 60L;
		String hrsStr = "";
		String minutesStr = "";
		String secondsStr = app.registry.StringCipher.decrypt("");
		
		if (hours > 0L) {
			hrsStr = new StringBuffer().append(hours).append(app.registry.StringCipher.decrypt("")).toString();
		}
		if (minutes > 0L) {
			minutesStr = new StringBuffer().append(minutes).append(app.registry.StringCipher.decrypt("")).toString();
		}
		if (seconds > 0L) {
			secondsStr = new StringBuffer().append(seconds).append(app.registry.StringCipher.decrypt("")).toString();
		}
		StringBuffer sb = new StringBuffer();
		sb.append(hrsStr);
		sb.append(minutesStr);
		sb.append(secondsStr);
		return sb.toString();
	}

	static {
		// Must run first, because the next line and every method index into this table.
		initIndices();
		entries = new NamedVector(app.registry.StringCipher.decrypt(""));
	}

	private static void initIndices() {
		indices = new int[9];
		indices[0] = 0;
		indices[1] = 2;
		indices[2] = 10;
		indices[3] = 50;
		indices[4] = 1;
		indices[5] = 5;
		indices[6] = 14;
		indices[7] = 255;
		indices[8] = 3;
	}
}
