package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Describes a kind of item: its name and id, its parent type, the properties it declares and
 * attributes such as "not_engine", and reads and writes the properties of its items by property
 * id. Generated subclasses handle their own ids and hand every other id up to here, where no
 * property is known.
 */
public class ItemType {

    /** The type of every item. */
    public static final ItemType ITEM = new ItemType("item", 0);
    /** The type of the items that other items refer to as their target. */
    public static final ItemType TARGET = new ItemType("target", 1);

    private final String name;
    private final int id;
    private ItemType parentType;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    protected ItemType(final String name, final int id) {
        this.name = name;
        this.id = id;
    }

    /** Sets the parent type; the root types have none. */
    public void initialize() {
    }

    protected void setParentType(final ItemType parentType) {
        this.parentType = parentType;
    }

    /** Adds the properties this type declares; the root types declare none. */
    protected void addProperties(final List properties) {
    }

    protected void addProperty(final Object property, final List properties) {
        if (!properties.contains(property))
            properties.add(property);
    }

    public void setAttribute(final String key, final Object value) {
        attributes.put(key, value);
    }

    /** Drops what the type built on initialization. */
    public void release() {
        attributes.clear();
    }

    /** The class of the items of this type. */
    public Class getTargetClass() {
        return Group.class;
    }

    /** The path of the resources of this type; the root types have none of their own. */
    public String getResourcePath() {
        return "";
    }

    /** The type that values referring to an item of this type have: the item type itself. */
    public ItemType getValueType() {
        return this;
    }

    private RuntimeException noProperty(final int propertyId) {
        return new IllegalArgumentException("No property " + propertyId + " in " + this);
    }

    protected void applyTargetTypedValue(final Target target, final int propertyId, final EventListener listener) {
        throw noProperty(propertyId);
    }

    protected void setTargetTypedValue(final Target target, final int propertyId, final EventListener listener) {
        throw noProperty(propertyId);
    }

    protected void setTargetSetting(final Target target, final int propertyId, final Object value) {
        throw noProperty(propertyId);
    }

    protected void setBaseTypedValue(final Context2 target, final int propertyId, final EventListener listener) {
        throw noProperty(propertyId);
    }

    protected void applyBaseTypedValue(final Context2 target, final int propertyId, final EventListener listener) {
        throw noProperty(propertyId);
    }

    protected void setBaseSetting(final Context2 target, final int propertyId, final Object value) {
        throw noProperty(propertyId);
    }

    protected void setBaseBooleanValue(final Context2 target, final int propertyId, final BooleanValue2 value) {
        throw noProperty(propertyId);
    }

    protected void applyBaseBooleanValue(final Context2 target, final int propertyId, final BooleanValue2 value) {
        throw noProperty(propertyId);
    }

    protected void clearBaseValue(final Context2 target, final int propertyId) {
        throw noProperty(propertyId);
    }

    protected void setBaseObjectValueWithFlag(final Context2 target, final int propertyId, final Group group, final int index, final boolean flag) {
        throw noProperty(propertyId);
    }

    protected void setBaseObjectValue(final Context2 target, final int propertyId, final Group group, final int index) {
        throw noProperty(propertyId);
    }

    public int indexOfBaseValue(final Context2 target, final int propertyId, final Group group) {
        throw noProperty(propertyId);
    }

    public Group getBaseObjectValue(final Context2 target, final int propertyId, final int index) {
        throw noProperty(propertyId);
    }

    public int getBaseIntValue(final Context2 target, final int propertyId) {
        throw noProperty(propertyId);
    }

    public List getBaseListValue(final Context2 target, final int propertyId) {
        throw noProperty(propertyId);
    }

    protected void setBaseListValue(final Context2 target, final int propertyId, final List list) {
        throw noProperty(propertyId);
    }

    @Override
    public String toString() {
        return name + "#" + id + (parentType == null ? "" : " : " + parentType.name);
    }
}
