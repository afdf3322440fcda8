/*
 * Wraps a Hashtable, boxing each short key in a Short so that equal key values reach the same
 * entry.
 */
package nro;

import java.util.Hashtable;

// A table keyed by short.
public final class ShortMap {
   private Hashtable table = new Hashtable();

   public Object get(short key) {
      return table.get(new Short(key));
   }

   public void put(short key, Object value) {
      table.put(new Short(key), value);
   }
}
