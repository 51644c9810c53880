package unnamed;

/**
 * The type descriptor of the boolean parameters: it names the key of their value, as change
 * events and change notices carry it.
 */
public abstract class BooleanParameterCore extends DetectorBase
{
   protected BooleanParameterCore(final String name, final int id)
   {
      super(name, id);
   }

   public Object getDocument()
   {
      return "value";
   }
}
