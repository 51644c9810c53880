/*
 * A singleton type descriptor for ContainerPanelItem objects, registered under its name and id
 * 2734 at the "core/device/panel" path. It lazily builds two static parameter descriptors:
 * container_item with id 8919 and child_widgets with id 7599. It also translates numeric field ids
 * into reads and writes on an item. The overloads taking Component or Context2 cast the object to
 * ContainerPanelItem and hand off to the typed setField/getField. Those handle this type's ids and
 * pass every other id to the superclass.
 */
package unnamed;

import java.util.List;

import com.drarovan.flt.document.core.master.device.ContainerItem;
public class ContainerPanelItemType2 extends DeviceTypeBase {

    /**
     * The shared descriptor instance; both lazily built parameters name it as their owner, even
     * when a subclass is built through the protected constructor.
     */
    public static final ContainerPanelItemType2 INSTANCE = new ContainerPanelItemType2();
    /**
     * Static and built on the first getContainerDescriptor call, so every instance of this class
     * and its subclasses shares one descriptor object.
     */
    private static Parameter3 containerDescriptor = null;
    private static ChildParameter childWidgetsDescriptor = null;

    private ContainerPanelItemType2() {
        super("container_panel_item_widget", 2734);
    }

    /**
     * Lets a subclass register under its own name and id while reusing this field mapping.
     */
    protected ContainerPanelItemType2(String name, int id) {
        super(name, id);
    }

    @Override
    public void registerDefaults() {
        addBase( DeviceTypeBase.DEFAULT_STATE );
    }

    @Override
    protected void collectFields(List list) {
        super.collectFields(list);
        // Only the container descriptor is added after the inherited fields; the child widgets
        // descriptor is reached through its overridden getter instead.
        collectParameter(getContainerDescriptor(), list);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public Class getObjectClass() {
        return ContainerPanelItem.class;
    }

    @Override
    public String getPath() {
        return "core/device/panel";
    }

    public Parameter3 getContainerDescriptor() {
        if ((containerDescriptor == null)) {
            // Id 8919 here is the same id that setField and getField switch on, so the two must
            // change together.
            containerDescriptor = new BasicParameter("container_item", 8919, INSTANCE, "float_core.container_panel_item", "container_item", false, 264);
            // The flag is set once, when the descriptor is first built, and stays on the shared
            // instance.
            containerDescriptor.setProperty("not_engine", Boolean.TRUE);
        }
        assert Assertions2.check(containerDescriptor != null);
        return containerDescriptor;
    }

    @Override
    public ChildParameter getChildWidgetsDescriptor() {
        if ((childWidgetsDescriptor == null)) {
            // Id 7599 matches the case in getField that returns the item's child widget list.
            childWidgetsDescriptor = new ChildParameter("child_widgets", 7599, INSTANCE, PeerInput.DEFAULT, StorageMode.SHARED, "child_widget", 0, null, 385);
        }
        assert Assertions2.check(childWidgetsDescriptor != null);
        return childWidgetsDescriptor;
    }

    protected void setField(ContainerPanelItem item, int fieldId, com.drarovan.ramona.core.Group value) {
        assert Assertions2.check(item != null);
        assert Assertions2.check(fieldId != 0);
        // Only id 8919 is writable here; every other id, including 7599 and 7605, falls through to
        // the superclass.
        switch (fieldId) {
            case 8919: {
                // The incoming value is cast to ContainerItem, so a value of another type throws
                // ClassCastException.
                item.panel = (ContainerItem) value;
                break;
            }
            default: {
                super.setField((Component) item, fieldId, value);
                break;
            }
        }
    }

    public com.drarovan.ramona.core.Group getField(ContainerPanelItem item, int fieldId) {
        assert Assertions2.check(item != null);
        assert Assertions2.check(fieldId != 0);
        switch (fieldId) {
            case 7605: {
                return item.getHeaderWidget();
            }
            // Ids 7598 and 7599 both return the same child widget list.
            case 7598:
            case 7599: {
                return item.getChildWidgets();
            }
            case 8919: {
                return (com.drarovan.ramona.core.Group) item.getPanel();
            }
            default: {
                return super.getField((Component) item, fieldId);
            }
        }
    }

    @Override
    protected void setField(Component component, int fieldId, com.drarovan.ramona.core.Group value) {
        // Casting to ContainerPanelItem throws ClassCastException when the type is given any other
        // component.
        setField((ContainerPanelItem) component, fieldId, value);
    }

    @Override
    public com.drarovan.ramona.core.Group getField(Component component, int fieldId) {
        return getField((ContainerPanelItem) component, fieldId);
    }

    @Override
    protected void setField(com.drarovan.ramona.core.Context2 context, int fieldId, com.drarovan.ramona.core.Group value) {
        setField((ContainerPanelItem) context, fieldId, value);
    }

    @Override
    public com.drarovan.ramona.core.Group getField(com.drarovan.ramona.core.Context2 context, int fieldId) {
        return getField((ContainerPanelItem) context, fieldId);
    }
}
