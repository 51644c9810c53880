package unnamed;

/**
 * Type descriptor of the int parameters; it declares the value field that changes are recorded
 * under.
 */
public class ParamRegistry extends ComponentType implements unnamed.facet.DataType, unnamed.facet.ValueType {

    public static final ParamRegistry INSTANCE = new ParamRegistry("int_parameter", 0);

    private Parameter3 updater;

    protected ParamRegistry(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return CoreParam.class;
    }

    /** The value field; made on first use. */
    public synchronized Parameter3 getUpdater() {
        if (updater == null)
            updater = new Parameter3("value", 0, this, null, StorageMode.SHARED, "value", false, 0);
        return updater;
    }
}
