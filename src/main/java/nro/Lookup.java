package nro;

// Keeps the type index that Messages.register sets.
public final class Lookup {
   public byte index;

   public void setIndex(byte index) {
      this.index = index;
   }
}
