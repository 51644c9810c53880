package unnamed;

import com.drarovan.ramona.core.DataNode;
import com.drarovan.ramona.core.DataObject;

/**
 * Base of the schema descriptors of the data objects: it keeps their int and object fields by
 * field id. A subclass handles the ids it declares and hands the others here.
 */
public class ObjectClassDescriptor extends ObjectType {

    /** The root of the schema descriptors. */
    public static final ObjectClassDescriptor BASE = new ObjectClassDescriptor("data_object", 0);

    protected ObjectClassDescriptor(String name, int id) {
        super(name, id);
    }

    /** Takes base as the descriptor this one inherits from. */
    protected void setBase(Object base) {
        inherit("setBase", base);
    }

    public void complete() {
    }

    /** The group the objects are listed under; by default the category. */
    public String getGroupName() {
        return getCategory();
    }

    /** The relationship that names the type of the values; null where the type has none. */
    public Parameter3 getValueTypeParameter() {
        return null;
    }

    protected DataObject createObject() {
        return (DataObject) construct();
    }

    public int getIntFieldOf(SchemaObject object, int field) {
        return intValue(object, field);
    }

    protected void setIntFieldOf(SchemaObject object, int field, int value) {
        store(object, field, Integer.valueOf(value), true);
    }

    public int getObjectIntField(DataObject object, int field) {
        return intValue(object, field);
    }

    protected void setObjectIntField(DataObject object, int field, int value) {
        store(object, field, Integer.valueOf(value), true);
    }

    public int readIntField(DataNode node, int field) {
        return intValue(node, field);
    }

    protected void writeIntField(DataNode node, int field, int value) {
        store(node, field, Integer.valueOf(value), true);
    }

    /** Sets the field as a change the listeners hear of. */
    public void changeIntField(DataNode node, int field, int value) {
        store(node, field, Integer.valueOf(value), true);
    }

    /** Sets the field without telling the listeners. */
    public void assignIntField(DataNode node, int field, int value) {
        store(node, field, Integer.valueOf(value), false);
    }

    public void changeObjectField(DataNode node, int field, ChangeContext context) {
        store(node, field, context, true);
    }

    public void assignObjectField(DataNode node, int field, ChangeContext context) {
        store(node, field, context, false);
    }
}
