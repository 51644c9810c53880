/*
 * Singleton type descriptor for CachedDeviceChainCell nodes. It creates the nodes, lists its field
 * descriptors, and routes typed field reads and writes to them by integer field id. The adapt
 * overrides are grouped by receiver type: EditorBounds, Component and CoreNode. Each casts its
 * argument to CachedDeviceChainCell and calls one of six id switches; ids a switch does not handle
 * fall through to the superclass version of the matching adapter. Only id 8688, the channel, is
 * handled by all six switches; ids 7598, 7605 and 7661 are absent from setGroupField and
 * applyGroupValue.
 */
package unnamed;

import java.util.List;

public class DeviceChainCellCache extends CellWidget {

    /**
     * Single shared instance; the static block creates it before anything reads the channel
     * descriptor, which refers back to it.
     */
    public static final DeviceChainCellCache INSTANCE;
    /**
     * Built lazily by getChannelDescriptor and then shared by all callers; starts null.
     */
    private static FieldDescriptor channelDescriptor;

    static {
        INSTANCE = new DeviceChainCellCache();
        channelDescriptor = null;
    }

    private DeviceChainCellCache() {
        // Passes the type name and numeric type id to the CellWidget base.
        super("cached_device_chain_cell_widget", 2510);
    }

    @Override
    public void addAllDescriptors() {
        // Adds the parent CellWidget descriptors as the base set for this type.
        addDescriptors(CellWidget.INSTANCE);
    }

    @Override
    protected void addDescriptors(final List list) {
        super.addDescriptors(list);
        // Appends the channel descriptor after the inherited ones, so it comes last in the list.
        addDescriptors(this.getChannelDescriptor(), list);
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    @Override
    public Class getNodeClass() {
        // Matches the class that createNode builds.
        return CachedDeviceChainCell.class;
    }

    protected CachedDeviceChainCell createNode() {
        return new CachedDeviceChainCell();
    }

    @Override
    public String getCategory() {
        return "core/device";
    }

    /**
     * Creates the channel parameter on the first call and returns the same object afterwards; its
     * id 8688 is the key the switches below use for the channel.
     */
    public FieldDescriptor getChannelDescriptor() {
        if (DeviceChainCellCache.channelDescriptor == null) {
            DeviceChainCellCache.channelDescriptor = new BasicParameter("channel", 8688, DeviceChainCellCache.INSTANCE, "float_core.channel", "channel", true, 387);
        }
        assert Assertions2.isCodeGenEnabled(DeviceChainCellCache.channelDescriptor != null);
        return DeviceChainCellCache.channelDescriptor;
    }

    /**
     * Stores the channel straight into the item's field, unlike setGroupValue, which goes through
     * setChannel. The asserts run only with assertions on and expect a non-null item and a
     * non-zero id.
     */
    protected void setGroupField(final CachedDeviceChainCell item, final int fieldId, final com.drarovan.ramona.core.Group value) {
        assert Assertions2.isCodeGenEnabled(item != null);
        assert Assertions2.isCodeGenEnabled(fieldId != 0);
        switch (fieldId) {
            case 8688: {
                item.channel = (com.drarovan.flt.document.core.iface.DeviceRef) value;
                break;
            }
            default: {
                // Calls the superclass adapter, not the override in this class, so an unknown id
                // cannot loop back into this method.
                super.adaptSetGroupField(item, fieldId, value);
            }
        }
    }

    /**
     * Reads one of four group fields by id; for example, id 7605 returns item.getChildGroup(), and
     * any other id is answered by the superclass.
     */
    public com.drarovan.ramona.core.Group getGroupField(final CachedDeviceChainCell item, final int fieldId) {
        assert Assertions2.isCodeGenEnabled(item != null);
        assert Assertions2.isCodeGenEnabled(fieldId != 0);
        switch (fieldId) {
            case 7598: {
                return item.getParentGroup();
            }
            case 8688: {
                return (com.drarovan.ramona.core.Group) item.getChannel();
            }
            case 7605: {
                return item.getChildGroup();
            }
            case 7661: {
                return item.getOwnerGroup();
            }
            default: {
                return super.adaptGetGroup(item, fieldId);
            }
        }
    }

    /**
     * Sets group fields through the item's setters. Ids 7598 and 7661 cast the value to Component
     * and then Paintable, so a value of another type throws ClassCastException.
     */
    public void setGroupValue(final CachedDeviceChainCell widget, final int index, final com.drarovan.ramona.core.Group group) {
        assert Assertions2.isCodeGenEnabled(widget != null);
        assert Assertions2.isCodeGenEnabled(index != 0);
        switch (index) {
            case 7598: {
                widget.setFirstValue((Paintable) (Component) group);
                return;
            }
            case 8688: {
                widget.setChannel((com.drarovan.flt.document.core.iface.DeviceRef) group);
                return;
            }
            case 7605: {
                widget.setSecondValue((ValueNode) group);
                return;
            }
            case 7661: {
                widget.setThirdValue((Paintable) (Component) group);
                return;
            }
            default: {
                super.adaptSetGroupValue(widget, index, group);
            }
        }
    }

    /**
     * Applies only the channel here; every other id goes to the superclass apply.
     */
    public void applyGroupValue(final CachedDeviceChainCell item, final int index, final com.drarovan.ramona.core.Group value) {
        assert Assertions2.isCodeGenEnabled(item != null);
        assert Assertions2.isCodeGenEnabled(index != 0);

        switch (index) {
            case 8688:
                item.applyChannel ((com.drarovan.flt.document.core.iface.DeviceRef) value);
                break;

            default:
                super.adaptApplyGroup (item, index, value);
                break;
        }
    }

    /**
     * Sets listener points for the same four ids as the group switches, using the item's per-field
     * setters.
     */
    protected void setPointField(final CachedDeviceChainCell item, final int index, final EventListener value) {
        assert Assertions2.isCodeGenEnabled(item != null);
        assert Assertions2.isCodeGenEnabled(index != 0);
        switch (index) {
            case 7598: {
                item.setFirstPoint(value);
                return;
            }
            case 8688: {
                item.setChannelPoint(value);
                return;
            }
            case 7605: {
                item.setSecondPoint(value);
                return;
            }
            case 7661: {
                item.setThirdPoint(value);
                return;
            }
            default: {
                super.adaptSetPoint(item, index, value);
            }
        }
    }

    /**
     * Same ids as setPointField, but calls the item's apply methods instead of its setters.
     */
    protected void applyPointValue(final CachedDeviceChainCell item, final int index, final EventListener value) {
        assert Assertions2.isCodeGenEnabled(item != null);
        assert Assertions2.isCodeGenEnabled(index != 0);
        switch (index) {
            case 7598: {
                item.applyFirstPoint(value);
                return;
            }
            case 8688: {
                item.applyChannelPoint(value);
                return;
            }
            case 7605: {
                item.applySecondPoint(value);
                return;
            }
            case 7661: {
                item.applyThirdPoint(value);
                return;
            }
            default: {
                super.adaptApplyPoint(item, index, value);
            }
        }
    }

    /**
     * Both factory hooks, this one and createChainItem, return a fresh CachedDeviceChainCell from
     * createNode.
     */
    @Override
    protected AbstractTimelineBase createItem() {
        return this.createNode();
    }

    /**
     * Each adapter from here down only casts and forwards; passing an object that is not a
     * CachedDeviceChainCell fails with ClassCastException at the cast.
     */
    @Override
    protected void adaptApplyPoint(final EditorBounds widget, final int index, final EventListener item) {
        this.applyPointValue((CachedDeviceChainCell) widget, index, item);
    }

    @Override
    protected void adaptSetPoint(final EditorBounds widget, final int index, final EventListener item) {
        this.setPointField((CachedDeviceChainCell) widget, index, item);
    }

    @Override
    public void adaptApplyGroup(final EditorBounds item, final int index, final com.drarovan.ramona.core.Group group) {
        this.applyGroupValue((CachedDeviceChainCell) item, index, group);
    }

    @Override
    public void adaptSetGroupValue(final EditorBounds item, final int index, final com.drarovan.ramona.core.Group group) {
        this.setGroupValue((CachedDeviceChainCell) item, index, group);
    }

    @Override
    public com.drarovan.ramona.core.Group adaptGetGroup(final EditorBounds item, final int index) {
        return this.getGroupField((CachedDeviceChainCell) item, index);
    }

    @Override
    protected void adaptSetGroupField(final EditorBounds item, final int index, final com.drarovan.ramona.core.Group group) {
        this.setGroupField((CachedDeviceChainCell) item, index, group);
    }

    @Override
    protected void adaptComponentApplyPoint(final Component widget, final int index, final EventListener point) {
        this.applyPointValue((CachedDeviceChainCell) widget, index, point);
    }

    @Override
    protected void adaptComponentSetPoint(final Component widget, final int index, final EventListener point) {
        this.setPointField((CachedDeviceChainCell) widget, index, point);
    }

    @Override
    public void adaptComponentApplyGroup(final Component widget, final int index, final com.drarovan.ramona.core.Group group) {
        this.applyGroupValue((CachedDeviceChainCell) widget, index, group);
    }

    @Override
    public void adaptComponentSetGroupValue(final Component widget, final int index, final com.drarovan.ramona.core.Group group) {
        this.setGroupValue((CachedDeviceChainCell) widget, index, group);
    }

    @Override
    public com.drarovan.ramona.core.Group adaptComponentGetGroup(final Component widget, final int index) {
        return this.getGroupField((CachedDeviceChainCell) widget, index);
    }

    @Override
    protected void adaptComponentSetGroupField(final Component widget, final int index, final com.drarovan.ramona.core.Group group) {
        this.setGroupField((CachedDeviceChainCell) widget, index, group);
    }

    @Override
    protected void adaptChainApplyPoint(final com.drarovan.ramona.core.CoreNode item, final int propertyId, final EventListener value) {
        this.applyPointValue((CachedDeviceChainCell) item, propertyId, value);
    }

    @Override
    protected void adaptChainSetPoint(final com.drarovan.ramona.core.CoreNode item, final int propertyId, final EventListener value) {
        this.setPointField((CachedDeviceChainCell) item, propertyId, value);
    }

    @Override
    public void adaptChainApplyGroup(final com.drarovan.ramona.core.CoreNode item, final int index, final com.drarovan.ramona.core.Group group) {
        this.applyGroupValue((CachedDeviceChainCell) item, index, group);
    }

    @Override
    public void adaptChainSetGroupValue(final com.drarovan.ramona.core.CoreNode item, final int index, final com.drarovan.ramona.core.Group group) {
        this.setGroupValue((CachedDeviceChainCell) item, index, group);
    }

    @Override
    protected void adaptChainSetGroupField(final com.drarovan.ramona.core.CoreNode item, final int index, final com.drarovan.ramona.core.Group group) {
        this.setGroupField((CachedDeviceChainCell) item, index, group);
    }

    @Override
    public com.drarovan.ramona.core.Group adaptChainGetGroup(final com.drarovan.ramona.core.CoreNode item, final int index) {
        return this.getGroupField((CachedDeviceChainCell) item, index);
    }

    @Override
    protected com.drarovan.ramona.core.Group createChainItem() {
        return this.createNode();
    }
}
