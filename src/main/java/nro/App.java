/*
 * Returns the single Lookup that Messages holds, whose index register updates.
 */
package nro;

public final class App {
   public static Lookup getTypeLookup() {
      return Messages.lookup;
   }
}
