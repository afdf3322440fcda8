/*
 * Keeps a chosen character as the player's focus and draws lines to characters. The shared limits
 * array supplies the scan start index, a color channel value and the refresh period. The static
 * block fills it when the class loads, before refresh or drawSegment can read it.
 */
package overlay;

import app.registry.GameCharacter;
import app.registry.GraphicsContext;

public final class LineRenderer
{
	public static GameCharacter scene;
	/**
	 * Index 0 is the scan start and zero, index 1 a full color channel, and index 2 the tick
	 * period.
	 */
	private static int[] limits;

	static {
		initLimits();
	}

	// Every limits[2] ticks, re-focuses the tracked character and drops it once it is no longer listed.
	public static void refresh() 
	{
		// This runs only when the focus has drifted from scene; with a period of 15 it fires on
		// ticks 0, 15, 30 and so on.
		if (scene != null && GameCharacter.getPlayer().focusedCharacter != scene && app.registry.GameLoop.tickCount % limits[2] == 0) 
		{
			// All four focus fields are cleared so that only the character focus is restored.
			clearTargets();
			GameCharacter.getPlayer().focusedCharacter = scene;
			GameCharacter found = null;
			// The first element equal to scene wins, and null entries are skipped.
			for (int i = limits[0]; i < app.registry.GameScreen.characters.size(); i++) 
			{
				GameCharacter candidate;
				if ((candidate = (GameCharacter) app.registry.GameScreen.characters.elementAt(i)) != null && candidate.equals(scene)) 
				{
					found = candidate;
					break;
				}
			}
			if (found == null) 
			{
				// The message reads scene.name, so it has to be built before scene is set to null.
				app.registry.GameScreen.infoPanel.addInfo(new StringBuffer().append(app.registry.StringDecoder.decode("ACE5ADC4480D078ED3C24E000184C9C048188FDCCD06521B01B6C41248011D4F031DADD30602521B0094D4C21145")).append(scene.name).append(app.registry.StringDecoder.decode("48011C08060252020905")).toString(), limits[0]);
				scene = null;
				GameCharacter.getPlayer().focusedCharacter = null;
			}
		}
	}

	private static void initLimits()
	{
		limits = new int[3];
		limits[0] = 0;
		limits[1] = 255;
		limits[2] = 15;
	}

	public static void clearTargets() {
		GameCharacter.getPlayer().focusedCharacter = null;
		GameCharacter.getPlayer().focusedMob = null;
		GameCharacter.getPlayer().focusedNpc = null;
		GameCharacter.getPlayer().focusedItem = null;
	}

	// Draws a yellow line from the player to the given character, in screen coordinates.
    public static void drawSegment(GraphicsContext canvas, GameCharacter target) {
		canvas.graphics.setColor(limits[1], limits[1], limits[0]);
		// A player at x 500 with cameraX 300 is drawn at screen x 200.
		canvas.graphics.drawLine(GameCharacter.getPlayer().x - app.registry.GameScreen.cameraX, GameCharacter.getPlayer().y - app.registry.GameScreen.cameraY, target.x - app.registry.GameScreen.cameraX, target.y - app.registry.GameScreen.cameraY);
	}
}
