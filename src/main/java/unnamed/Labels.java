package unnamed;

/**
 * Label texts for widgets and device components. A label given as text is used as it is; the
 * default label is the empty text, which the widgets replace with their own name.
 */
public final class Labels
{
   public static final String DEFAULT = "";

   public static final String DEFAULT_NAME = "Default";

   private Labels()
   {
   }

   /** The default label. */
   public static String get()
   {
      return DEFAULT;
   }

   public static String createDefault()
   {
      return DEFAULT;
   }

   /** The label of a component that has not been named. */
   public static String defaultName()
   {
      return DEFAULT_NAME;
   }

   /** A label showing text, looked up in the message table. */
   public static String of(final String text)
   {
      return Messages.lookup(text);
   }
}
