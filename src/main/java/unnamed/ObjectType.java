package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.DataNode;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ObjectRef;

import java.util.Iterator;
import java.util.List;

/**
 * Type descriptor of the model objects: a named singleton with a numeric id whose instances keep
 * their values per property id. It is the type reference that relationships declare and groups
 * report; a type accepts itself and every type it was declared to inherit from.
 */
public class ObjectType extends CoreObjectType implements TypeRef, ElementType, ContextType, ControlType, ModelObjectClass, ModelType {

    /** The root of the object types. */
    public static final ObjectType BASE = new ObjectType("object", 0);
    public static final ObjectType ROOT = BASE;
    public static final ObjectType DEFAULT = BASE;
    public static final ObjectType DEFAULT_TEMPLATE = BASE;
    /** The type of the documents. */
    public static final ObjectType DOCUMENT = new ObjectType("document", 0);

    private TypeDescriptor descriptor;

    protected ObjectType(String name, int id) {
        super(name, id);
    }

    // Type reference

    public synchronized TypeDescriptor getDescriptor() {
        if (descriptor == null) {
            descriptor = new TypeDescriptor() {
                @Override
                public int getTypeCode() {
                    return ObjectType.this.getId();
                }

                @Override
                public String toString() {
                    return ObjectType.this.getName();
                }
            };
        }
        return descriptor;
    }

    public boolean accepts(TypeRef type) {
        return type == this || inherits(type);
    }

    private boolean inherits(Object type) {
        for (Iterator i = getParentTypes().iterator(); i.hasNext(); ) {
            final Object parent = i.next();
            if (parent == type || (parent instanceof ObjectType && ((ObjectType) parent).inherits(type)))
                return true;
        }
        return false;
    }

    // Set-up hooks; each subclass adds its own

    public void begin() {
    }

    public void stop() {
    }

    public void finishSetup() {
    }

    public void postInitialize() {
    }

    public void onReset() {
    }

    protected void buildParams(List list) {
    }

    protected void include(List list) {
    }

    /** Takes type as a type this one inherits from. */
    protected void include(Object type) {
        inherit("include", type);
    }

    /** Takes the members of template as this type's own starting point. */
    protected void initFrom(Object template) {
        inherit("initFrom", template);
    }

    /** Takes section as a type whose fields this one declares too. */
    protected void addSection(Object section) {
        inherit("addSection", section);
    }

    // What the type says of its objects

    /** The kind of object, as the type's category names it. */
    public String getKind() {
        return getCategory();
    }

    public boolean isSnapshot() {
        return true;
    }

    public boolean isSaved() {
        return true;
    }

    /** False for the types that the engine does not see ("not_engine"). */
    public boolean isEngineObject() {
        return !Boolean.TRUE.equals(getAttribute("not_engine"));
    }

    public String getSelectionName() {
        return getName();
    }

    /** The property that holds the cursor of a selection type; null where there is none. */
    public PropertyHandle getCursorType() {
        return null;
    }

    /** The relationship that holds the selected items of a selection type; null where there is none. */
    public AuthorizedUsersProperty getSelectedItemsType() {
        return null;
    }

    /** The chain shared as the default of the type. */
    public Group getDefaultChain() {
        return (Group) defaultInstance();
    }

    /** The relationship that holds the plug-in devices of the objects; null where there is none. */
    public AuthorizedUsersProperty pluginDevicesField() {
        return null;
    }

    // Values of the objects, by property id

    protected Group createStateGroup() {
        return create();
    }

    protected Group newChain() {
        return create();
    }

    protected DocumentObject createDocumentObject() {
        return (DocumentObject) construct();
    }

    public Group getProperty(ObjectRef owner, int id) {
        return (Group) valueOf(owner, id);
    }

    protected void setValueOf(ObjectRef owner, int id, Group value) {
        store(owner, id, value, true);
    }

    protected void setValueOf(Object owner, int id, Group value) {
        store(owner, id, value, true);
    }

    public void applyObjectValue(Context2 context, int id, PropertyValue value) {
        store(context, id, value, true);
    }

    // Object fields of model objects: apply and the group value tell the field's listeners,
    // the raw setters and storeValue only keep the value.

    public void applyObjectValue(com.drarovan.ramona.core.ModelObject target, int id, Object value) {
        store(target, id, value, true);
    }

    public void setObjectRawValue(com.drarovan.ramona.core.ModelObject target, int id, Object value) {
        store(target, id, value, false);
    }

    protected void storeValue(com.drarovan.ramona.core.ModelObject target, int id, Object value) {
        store(target, id, value, false);
    }

    public Object getObjectValue(com.drarovan.ramona.core.ModelObject target, int id) {
        return valueOf(target, id);
    }

    protected void setObjectGroup(com.drarovan.ramona.core.ModelObject target, int id, Group group) {
        store(target, id, group, false);
    }

    public void setObjectGroupValue(com.drarovan.ramona.core.ModelObject target, int id, Group group) {
        store(target, id, group, true);
    }

    public Group getObjectGroup(com.drarovan.ramona.core.ModelObject target, int id) {
        return (Group) valueOf(target, id);
    }

    public void addObjectListener(com.drarovan.ramona.core.ModelObject target, int id, AsyncParamListener listener) {
        listen(target, id, listener);
    }

    /** Registers the listener once; a second set of the same listener changes nothing. */
    public void setObjectListener(com.drarovan.ramona.core.ModelObject target, int id, AsyncParamListener listener) {
        unlisten(target, id, listener);
        listen(target, id, listener);
    }

    protected void removeObjectListener(com.drarovan.ramona.core.ModelObject target, int id, AsyncParamListener listener) {
        unlisten(target, id, listener);
    }

    protected void clearObjectListener(com.drarovan.ramona.core.ModelObject target, int id, AsyncParamListener listener) {
        unlisten(target, id, listener);
    }

    public void writeObjectValue(Context2 context, int id, PropertyValue value) {
        store(context, id, value, true);
    }

    public boolean readFlag(Context2 context, int id) {
        return booleanValue(context, id);
    }

    public void writeFlag(Context2 context, int id, boolean value) {
        store(context, id, Boolean.valueOf(value), true);
    }

    /** Sets the flag without telling the listeners. */
    public void overrideFlag(Context2 context, int id, boolean value) {
        store(context, id, Boolean.valueOf(value), false);
    }

    protected void assignFlag(Context2 context, int id, boolean value) {
        store(context, id, Boolean.valueOf(value), false);
    }

    // Values of the object nodes and data nodes

    public boolean readBoolean(ObjectNode node, int id) {
        return booleanValue(node, id);
    }

    public void writeBoolean(ObjectNode node, int id, boolean value) {
        store(node, id, Boolean.valueOf(value), true);
    }

    /** Sets the flag without telling the listeners. */
    public void overrideBoolean(ObjectNode node, int id, boolean value) {
        store(node, id, Boolean.valueOf(value), false);
    }

    protected void assignBoolean(ObjectNode node, int id, boolean value) {
        store(node, id, Boolean.valueOf(value), false);
    }

    public void applyValue(ObjectNode node, int id, PropertyValue value) {
        store(node, id, value, false);
    }

    public void writeValue(ObjectNode node, int id, PropertyValue value) {
        store(node, id, value, true);
    }

    public boolean readBoolean(DataNode node, int id) {
        return booleanValue(node, id);
    }

    public void writeBoolean(DataNode node, int id, boolean value) {
        store(node, id, Boolean.valueOf(value), true);
    }

    public void overrideBoolean(DataNode node, int id, boolean value) {
        store(node, id, Boolean.valueOf(value), false);
    }

    protected void assignBoolean(DataNode node, int id, boolean value) {
        store(node, id, Boolean.valueOf(value), false);
    }

    public void applyValue(DataNode node, int id, PropertyValue value) {
        store(node, id, value, false);
    }

    public void writeValue(DataNode node, int id, PropertyValue value) {
        store(node, id, value, true);
    }

    public String getContextString(Context2 context, int id) {
        return (String) valueOf(context, id);
    }

    protected void setContextString(Context2 context, int id, String value) {
        store(context, id, value, true);
    }

    /** Sets a property of a model object by id and tells the property's listeners. */
    protected void setValue(com.drarovan.ramona.core.ModelObject owner, int id, Group value) {
        store(owner, id, value, true);
    }

    /** A property of a model object by id. */
    public Group getValue(com.drarovan.ramona.core.ModelObject owner, int id) {
        return (Group) valueOf(owner, id);
    }
}
