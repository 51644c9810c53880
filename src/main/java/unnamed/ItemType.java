package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

/**
 * Describes a kind of item: ITEM is the type of every item, TARGET the type of the items others
 * refer to. Generated subclasses read and write the properties they declare on their items and
 * hand every other property up to here, where the values, lists and listeners of an item are kept
 * by property id as their Device2 root keeps them.
 */
public class ItemType extends PeerInput {

    public static final ItemType ITEM = new ItemType("item", 0);
    public static final ItemType TARGET = new ItemType("target", 1);

    protected ItemType(final String name, final int id) {
        super(name, id);
    }

    /** Drops what the type built on initialization. */
    public void release() {
        attributes.clear();
    }

    protected void setTargetTypedValue(final Target target, final int propertyId, final EventListener listener) {
        listen(target, propertyId, listener);
    }

    protected void applyTargetTypedValue(final Target target, final int propertyId, final EventListener listener) {
        unlisten(target, propertyId, listener);
    }

    /** Sends the value as an event of the property to its listeners. */
    protected void setTargetSetting(final Target target, final int propertyId, final Object value) {
        store(target, propertyId, value, true);
    }

    protected void setBaseTypedValue(final Context2 target, final int propertyId, final EventListener listener) {
        listen(target, propertyId, listener);
    }

    protected void applyBaseTypedValue(final Context2 target, final int propertyId, final EventListener listener) {
        unlisten(target, propertyId, listener);
    }

    protected void setBaseSetting(final Context2 target, final int propertyId, final Object value) {
        store(target, propertyId, value, true);
    }

    protected void setBaseBooleanValue(final Context2 target, final int propertyId, final BooleanValue2 value) {
        listen(target, propertyId, value);
    }

    protected void applyBaseBooleanValue(final Context2 target, final int propertyId, final BooleanValue2 value) {
        unlisten(target, propertyId, value);
    }

    protected void clearBaseValue(final Context2 target, final int propertyId) {
        listOf(target, propertyId).clear();
    }

    protected void setBaseObjectValue(final Context2 target, final int propertyId, final Group group, final int index) {
        insert(target, propertyId, group, index);
    }

    protected void setBaseObjectValueWithFlag(final Context2 target, final int propertyId, final Group group, final int index,
            final boolean flag) {
        insert(target, propertyId, group, index);
    }

    public int indexOfBaseValue(final Context2 target, final int propertyId, final Group group) {
        return listOf(target, propertyId).indexOf(group);
    }

    public Group getBaseObjectValue(final Context2 target, final int propertyId, final int index) {
        return (Group) listOf(target, propertyId).get(index);
    }

    public int getBaseIntValue(final Context2 target, final int propertyId) {
        return listOf(target, propertyId).size();
    }

    public List getBaseListValue(final Context2 target, final int propertyId) {
        return listOf(target, propertyId);
    }

    protected void setBaseListValue(final Context2 target, final int propertyId, final List list) {
        store(target, propertyId, list, false);
    }
}
