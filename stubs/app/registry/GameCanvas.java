// Stands in for the game client's canvas context, handed to what draws on the game screen.
package app.registry;

public class GameCanvas extends GraphicsContext {
}
