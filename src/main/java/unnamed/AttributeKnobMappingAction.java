package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Base descriptor of the actions that map an attribute to a knob value. Its mappings keep their
 * decimal values here per mapping and value id; a subclass handles the ids it declares and hands
 * the others up. Listeners of a value hear each change made with notification.
 */
public class AttributeKnobMappingAction extends ObjectType {

    public static final AttributeKnobMappingAction INSTANCE =
            new AttributeKnobMappingAction("set_attribute_to_knob_value_mapping_action", 0);

    private Parameter3 valueTypeParam;

    protected AttributeKnobMappingAction(String name, int id) {
        super(name, id);
    }

    /** Set-up hook: a subclass names its super class here. */
    public void initSuperClass() {
    }

    public boolean isAbstractClass() {
        return true;
    }

    public String getCategoryName() {
        return "mappings";
    }

    /** The relationship that names the type of the mapped values. */
    public Parameter3 getValueTypeParam() {
        if (valueTypeParam == null)
            valueTypeParam = new Parameter3("value_type", 0, this, ValueTypes.DEFAULT, StorageMode.SHARED, "value_type", true, 906);
        return valueTypeParam;
    }

    protected void storeDoubleField(NumericValueObject object, int id, double value) {
        store(object, id, Double.valueOf(value), false);
    }

    public double readDoubleValue(NumericValueObject object, int id) {
        return doubleValue(object, id);
    }

    public void writeDoubleValue(NumericValueObject object, int id, double value) {
        store(object, id, Double.valueOf(value), false);
    }

    /** The mapped ranges are groups and numeric values both: read and written as numeric values. */
    public double readDoubleValue(MappedParameterBase object, int id) {
        return doubleValue(object, id);
    }

    public void writeDoubleValue(MappedParameterBase object, int id, double value) {
        store(object, id, Double.valueOf(value), false);
    }

    public void updateDoubleValue(NumericValueObject object, int id, double value) {
        store(object, id, Double.valueOf(value), true);
    }

    public void addDoubleValueListener(NumericValueObject object, int id, EventListener listener) {
        listen(object, id, listener);
    }

    public void removeDoubleValueListener(NumericValueObject object, int id, EventListener listener) {
        unlisten(object, id, listener);
    }

    public void addDoubleListener(Context2 object, int id, EventListener listener) {
        listen(object, id, listener);
    }

    public void removeDoubleListener(Context2 object, int id, EventListener listener) {
        unlisten(object, id, listener);
    }

    public void changeDoubleValue(Context2 object, int id, double value) {
        store(object, id, Double.valueOf(value), true);
    }

    public void setDoubleValue(Context2 object, int id, double value) {
        store(object, id, Double.valueOf(value), false);
    }
}
