package unnamed;

/**
 * The descriptor of the boolean values: it names the key of their value property, and each value
 * finds its instance through the single instance.
 */
public class BooleanValueDescriptor extends TextContext implements ValueTypeDescriptor, DescriptorView, ObjectDescriptor, unnamed.facet.TrackView
{
   public static final BooleanValueDescriptor INSTANCE = new BooleanValueDescriptor();

   private BooleanValueDescriptor()
   {
      super("boolean_value", 0);
   }

   /**
    * The value given, as an instance of this descriptor; one of another class is rejected.
    */
   public Object checkInstance(final Object value)
   {
      if (value != null && !(value instanceof BooleanValueInstance))
         throw new IllegalArgumentException(value + " is not a boolean value");
      return value;
   }

   public Object getValueProperty()
   {
      return "value";
   }
}
