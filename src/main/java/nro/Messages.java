package nro;

public final class Messages {
   public int amount;
   private static int[] table = new int[]{22, 6, 1000, 23, 7};
   public byte flag;
   public Template template;

   public Messages() {
   }

   public Messages(int n1, int n2) {
      // ids 22 and 23 are stored as 6 and 7, with the amount scaled by 1000
      if(n1 == table[0]) {
         n1 = table[1];
         n2 *= table[2];
      }

      // At most one branch runs, since the replacement ids differ from the checked ones, so the
      // amount is scaled only once.
      if(n1 == table[3]) {
         n1 = table[4];
         n2 *= table[2];
      }

      this.amount = n2;
      // An id outside the templates array throws ArrayIndexOutOfBoundsException.
      this.template = Registry.getInstance().templates[n1];
   }

   public final String getMessage() {
      return TextUtil.replace(template.text, StringDecoder.decode("4B"), String.valueOf(amount));
   }
}
