/*
 * Keeps two static lookups: a ShortMap of Message objects keyed by their short key, and a
 * NamedVector of Messages instances searched in order by code. An instance built from an id and an
 * amount takes its template from the registry, and getMessage puts the amount into that template's
 * text. Registering a Messages also sets its code, cast to a byte, as an index in the shared type
 * lookup.
 */
package nro;

import app.registry.NamedVector;
import app.registry.Registry;
import app.registry.StringDecoder;
import app.registry.TextUtil;

public final class Messages {
   public int amount;
   private static int[] table = new int[]{22, 6, 1000, 23, 7};
   public byte flag;
   public Template template;

   public Messages() {
   }

   public Messages(int id, int amount) {
      // ids 22 and 23 are stored as 6 and 7, with the amount scaled by 1000
      if(id == table[0]) {
         id = table[1];
         amount *= table[2];
      }

      // For example, Messages(22, 5) ends with template 6 and amount 5000; this second check
      // cannot also fire then, because id is already 6.
      if(id == table[3]) {
         id = table[4];
         amount *= table[2];
      }

      this.amount = amount;
      this.template = Registry.getInstance().templates[id];
   }

   public final String getMessage() {
      // Substitutes the decimal amount for the decoded placeholder in the template text.
      return TextUtil.replace(template.text, StringDecoder.decode("4B"), String.valueOf(amount));
   }

   public static ShortMap messages;

   static {
      StringDecoder.decode("3E26252E2429");
      messages = new ShortMap();
   }

   public static Message findMessage(short key) {
      return (Message) messages.get(key);
   }

   /**
    * Registers m under its own key, so findMessage can look it up.
    */
   public static void register(Message m) {
      messages.put(m.key,
            m);
   }

   public short[] keys;
   public int offset;
   public int count;
   private static NamedVector entries;
   public static Lookup lookup;
   public int code;
   public String text;
   private static int[] flags;

   static {
      initFlags();
      entries = new NamedVector(StringDecoder.decode("1E360206062C1F0E0F10"));
      StringDecoder.decode("00550703480C1F0E0F101D");
      lookup = new Lookup();
   }

   /**
    * Returns true once any registered entry has this code and false if none does, since flags[0]
    * is 0 and flags[1] is 1.
    */
   public static boolean hasIndex(final int code) {
      for (int i = Messages.flags[0]; i < Messages.entries.size(); ++i) {
         if (((Messages) Messages.entries.elementAt(i)).code == code) {
            return Messages.flags[1] != 0;
         }
      }
      return Messages.flags[0] != 0;
   }

   public static void register(final Messages message) {
      // The byte cast keeps only the low eight bits, so a code outside -128 to 127 sets an index
      // that differs from the code itself.
      App.getTypeLookup().setIndex((byte) message.code);
      Messages.entries.addElement(message);
   }

   private static void initFlags() {
      Messages.flags = new int[2];
      Messages.flags[0] = 0;
      Messages.flags[1] = 1;
   }

   /**
    * Returns the first entry whose code matches, or null if none does.
    */
   public static Messages find(final short code) {
      for (int i = Messages.flags[0]; i < Messages.entries.size(); ++i) {
         Messages message;
         if ((message = (Messages) Messages.entries.elementAt(i)).code == code) {
            return message;
         }
      }
      return null;
   }
}
