/*
 * Describes the schema of EnumKnobValueMapping objects through one shared descriptor instance. It
 * names the class, creates instances and declares the min_id, max_id and value_type fields. Field
 * access arrives by numeric field id through the generic DataNode, DataObject and SchemaObject
 * overrides at the bottom. Each override casts and forwards to one typed helper that switches on
 * the id, and ids a helper does not handle go to the superclass. Parameter descriptors are created
 * on first use and cached in static fields.
 */
package unnamed;

import com.drarovan.ramona.core.DataNode;
import com.drarovan.ramona.core.DataObject;

import java.util.List;

public class EnumKnobMappingAction extends ObjectClassDescriptor {
    /**
     * Sole instance; the private constructor blocks others, and each lazily built parameter names
     * it as its owner.
     */
    public static final EnumKnobMappingAction INSTANCE = new EnumKnobMappingAction();
    private static IntSetting minIdParameter = null;
    private static IntSetting maxIdParameter = null;
    private static Parameter3 valueTypeParameter = null;

    private EnumKnobMappingAction() {
        // Registers the schema name with class id 1627.
        super("set_enum_attribute_to_knob_value_mapping_action", 1627);
    }

    @Override
    public void initialize() {
        setBase(ObjectClassDescriptor.BASE);
    }

    @Override
    protected void collectFields(List list) {
        // Only min_id and max_id are added here; value_type is exposed through
        // getValueTypeParameter instead.
        super.collectFields(list);
        addField(this.getMinIdParameter(), list);
        addField(this.getMaxIdParameter(), list);
    }

    @Override
    public void complete() {
        super.complete();
    }

    @Override
    public Class getObjectClass() {
        return EnumKnobValueMapping.class;
    }

    /**
     * Supplies the fresh mapping that createObject returns.
     */
    protected EnumKnobValueMapping createState() {
        return new EnumKnobValueMapping();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    @Override
    public String getGroupName() {
        return "mappings";
    }

    public IntSetting getMinIdParameter() {
        // Built on the first call and reused afterwards. Id 5847 is the one the field switches
        // test for min_id, and the bounds span the full int range.
        if (minIdParameter == null) {
            minIdParameter = new IntSetting("min_id", 5847, INSTANCE, null, 410, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }

        assert Asserts.check(minIdParameter != null);

        return minIdParameter;
    }

    public IntSetting getMaxIdParameter() {
        // Same pattern as min_id, using id 5848 for max_id.
        if (maxIdParameter == null) {
            maxIdParameter = new IntSetting("max_id", 5848, INSTANCE, null, 410, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }

        assert Asserts.check(maxIdParameter != null);

        return maxIdParameter;
    }

    @Override
    public Parameter3 getValueTypeParameter() {
        // Shared value_type descriptor with id 5749, built on the first call.
        if (valueTypeParameter == null) {
            valueTypeParameter = new Parameter3("value_type", 5749, INSTANCE, ValueTypeDescriptor.INSTANCE, StorageMode.SHARED, "value_type", true, 906);
        }

        assert Asserts.check(valueTypeParameter != null);

        return valueTypeParameter;
    }

    /**
     * Writes raw fields directly, with no update or assign logic. 5748 sets intValue, 5847 minId
     * and 5848 maxId; every other id goes to the superclass. Id 0 fails the assertion.
     */
    protected void setIntField(EnumKnobValueMapping mapping, int field, int value) {
        assert Asserts.check(mapping != null);
        assert Asserts.check(field != 0);

        switch(field) {
            default:
                super.setIntFieldOf(mapping, field, value);
                break;
            case 5748:
                mapping.intValue = value;
                break;
            case 5847:
                mapping.minId = value;
                break;
            case 5848:
                mapping.maxId = value;
        }

    }

    /**
     * Reads by id, where 14 returns the type id. setIntField has no case for 14, so writes to 14
     * reach the superclass.
     */
    public int getIntField(EnumKnobValueMapping mapping, int field) {
        assert Asserts.check(mapping != null);
        assert Asserts.check(field != 0);

        switch(field) {
            default:
                return super.getIntFieldOf(mapping, field);
            case 5748:
                return mapping.getIntValue();
            case 5847:
                return mapping.getMinId();
            case 5848:
                return mapping.getMaxId();
            case 14:
                return mapping.getTypeId();
        }
    }

    /**
     * Reached through changeIntField; min and max go through the mapping's update methods instead
     * of a plain field write.
     */
    public void setIntRangeField(EnumKnobValueMapping mapping, int field, int value) {
        assert Asserts.check(mapping != null);
        assert Asserts.check(field != 0);

        switch(field) {
            default:
                super.changeIntField((DataNode) mapping, field, value);
                break;
            case 5847:
                mapping.updateMinId(value);
                break;
            case 5848:
                mapping.updateMaxId(value);
        }
    }

    /**
     * Reached through assignIntField; min and max go through the mapping's assign methods.
     */
    public void setNamedIntField(EnumKnobValueMapping mapping, int field, int value) {
        assert Asserts.check(mapping != null);
        assert Asserts.check(field != 0);

        switch(field) {
            default:
                super.assignIntField((DataNode) mapping, field, value);
                break;
            case 5847:
                mapping.assignMinId(value);
                break;
            case 5848:
                mapping.assignMaxId(value);
        }

    }

    /**
     * Reached through assignObjectField; the change context is passed to setMinId or setMaxId.
     */
    public void setObjectField(EnumKnobValueMapping mapping, int field, ChangeContext context) {
        assert Asserts.check(mapping != null);
        assert Asserts.check(field != 0);

        switch(field) {
            case 5847:
                mapping.setMinId(context);
                break;
            case 5848:
                mapping.setMaxId(context);
                break;
            default:
                super.assignObjectField(mapping, field, context);
        }

    }

    /**
     * Reached through changeObjectField; min and max use the mapping's range setters.
     */
    public void setObjectRangeField(EnumKnobValueMapping mapping, int field, ChangeContext context) {
        assert Asserts.check(mapping != null);
        assert Asserts.check(field != 0);

        switch(field) {
            default:
                super.changeObjectField(mapping, field, context);
                break;
            case 5847:
                mapping.setMinIdRange(context);
                break;
            case 5848:
                mapping.setMaxIdRange(context);
        }

    }

    /**
     * Each override below casts its argument to EnumKnobValueMapping, so any other object type
     * fails with ClassCastException. Reads go to getIntField and plain writes go to setIntField.
     */
    @Override
    public int getIntFieldOf(SchemaObject object, int field) {
        return getIntField((EnumKnobValueMapping) object, field);
    }

    @Override
    protected void setIntFieldOf(SchemaObject object, int field, int value) {
        setIntField((EnumKnobValueMapping) object, field, value);
    }

    @Override
    protected void setObjectIntField(DataObject object, int field, int value) {
        setIntField((EnumKnobValueMapping) object, field, value);
    }

    @Override
    public int getObjectIntField(DataObject object, int field) {
        return getIntField((EnumKnobValueMapping) object, field);
    }

    @Override
    public void changeObjectField(DataNode node, int field, ChangeContext context) {
        setObjectRangeField((EnumKnobValueMapping) node, field, context);
    }

    @Override
    public void assignObjectField(DataNode node, int field, ChangeContext context) {
        setObjectField((EnumKnobValueMapping) node, field, context);
    }

    @Override
    public void assignIntField(DataNode node, int field, int value) {
        setNamedIntField((EnumKnobValueMapping) node, field, value);
    }

    @Override
    public void changeIntField(DataNode node, int field, int value) {
        setIntRangeField((EnumKnobValueMapping) node, field, value);
    }

    @Override
    protected void writeIntField(DataNode node, int field, int value) {
        setIntField((EnumKnobValueMapping) node, field, value);
    }

    @Override
    public int readIntField(DataNode node, int field) {
        return getIntField((EnumKnobValueMapping) node, field);
    }

    @Override
    protected DataObject createObject() {
        return createState();
    }
}
