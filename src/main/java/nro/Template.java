package nro;

// An item option template; its text holds the place of the amount.
public final class Template {
   public String text;
}
