package unnamed;

/**
 * Marks the type descriptor of the boolean values.
 */
public interface ValueTypeDescriptor
{
    /** The descriptor that value-type attributes are declared with. */
    ValueTypeDescriptor INSTANCE = new ValueTypeDescriptor()
    {
        @Override
        public String toString()
        {
            return "value_type";
        }
    };
}
