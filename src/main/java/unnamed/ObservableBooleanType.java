package unnamed;

/**
 * Type descriptor of the observable booleans of the slot rows: it names the value property that
 * their change events carry.
 */
public class ObservableBooleanType extends WidgetType implements SlotRowType {

    public static final ObservableBooleanType INSTANCE = new ObservableBooleanType("observable_boolean", 0);

    private Parameter3 value;

    protected ObservableBooleanType(String name, int id) {
        super(name, id);
    }

    public ObservableBooleanType() {
        this("observable_boolean", 0);
    }

    /** The value property; made on first use. */
    public synchronized Parameter3 getPropertyId() {
        if (value == null)
            value = new Parameter3("value", 0, this, null, StorageMode.SHARED, "value", false, 0);
        return value;
    }
}
