/*
 * Holds a short key by which Messages.register files it for findMessage.
 */
package nro;

public final class Message {
   public short key;
}
