package unnamed;

/**
 * The descriptor of the observable values that hold a value object: each value finds its owner
 * view through the single instance, and the value field says how the held object is stored (the
 * value owns it).
 */
public class ObservableValueBaseType extends PeerTiming implements ValueHolderType, ValueNodeType, ValueElementType, Input
{
    public static final ObservableValueBaseType INSTANCE = new ObservableValueBaseType();

    private FieldDescriptor valueField;

    private ObservableValueBaseType()
    {
        super("observable_value", 0);
    }

    /** The field the held value is kept in, made on first use. */
    public FieldDescriptor createValueType()
    {
        if (valueField == null)
        {
            valueField = new FieldDescriptor("value", 1, this, null, StorageMode.STRONG, "value", false, 0);
        }
        return valueField;
    }
}
