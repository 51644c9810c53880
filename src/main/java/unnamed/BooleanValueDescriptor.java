package unnamed;

/**
 * The descriptor of the boolean values: it names the key of their value property, and each value
 * finds its instance through the single instance.
 */
public class BooleanValueDescriptor extends TypeDescriptor implements ValueTypeDescriptor, DescriptorView, ObjectDescriptor
{
   public static final BooleanValueDescriptor INSTANCE = new BooleanValueDescriptor();

   private BooleanValueDescriptor()
   {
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
