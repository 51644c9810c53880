/*
 * Describes a list-entry cell for a nested device chain and reads and writes its properties on
 * HitResult nodes by numeric field id. It has four properties, all created on first access and
 * held in static fields: object 8816 and booleans 8817 to 8819. collectChildren adds them after
 * the parent's own properties. Each accessor switches on the id: it handles its own ids and some
 * inherited ones (7600 to 7602, 7598, 7605, 7661), and passes any other id to super. The overloads
 * for EditorBounds, Component and Context2 cast the element to HitResult and forward it, so any
 * other element type throws ClassCastException.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class NestedDeviceChainListEntry extends CellWidget {
    /**
     * The single shared descriptor; each property getter passes it as the property's owner.
     */
    public static final NestedDeviceChainListEntry INSTANCE = new NestedDeviceChainListEntry();
    /**
     * Created by its getter on first use and shared by every instance, since the field is static.
     */
    private static Parameter3 nestedDeviceChain = null;
    private static BoolSetting isSelected = null;
    private static BoolSetting isSelectionFocused = null;
    private static BoolSetting isCursor = null;

    private NestedDeviceChainListEntry() {
        // The name and id 2643 identify this widget type.
        super("nested_device_chain_list_entry_widget", 2643);
    }

    protected NestedDeviceChainListEntry(String name, int id) {
        super(name, id);
    }

    @Override
    public void initialize() {
        // Registers the base cell widget as the parent description.
        setup(CellWidget.INSTANCE);
    }

    @Override
    protected void collectChildren(List objects) {
        // The parent's properties come first, then the four own ones in a fixed order.
        super.collectChildren(objects);
        addProperty(getNestedDeviceChain(), objects);
        addProperty(getIsSelected(), objects);
        addProperty(getIsSelectionFocused(), objects);
        addProperty(getIsCursor(), objects);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class<?> getTargetClass() {
        // Nodes this description handles are HitResult, matching newNode.
        return HitResult.class;
    }

    protected HitResult newNode() {
        return new HitResult();
    }

    @Override
    public String getResourcePath() {
        return "core/device";
    }

    public Parameter3 getNestedDeviceChain() {
        if (nestedDeviceChain == null) {
            // Id 8816 is the field that setObjectField and getObjectField switch on.
            nestedDeviceChain = new BasicParameter("nested_device_chain", 8816, INSTANCE, "float_core.nested_device_chain", "nested_device_chain", false, 257);
        }
        assert Assertions2.isCodeGenEnabled(nestedDeviceChain != null);
        return nestedDeviceChain;
    }

    public BoolSetting getIsSelected() {
        if (isSelected == null) {
            // Ids 8817, 8818 and 8819 are the three boolean fields used in every boolean switch
            // below.
            isSelected = new BoolSetting("is_selected", 8817, INSTANCE, false, 394);
        }
        assert Assertions2.isCodeGenEnabled(isSelected != null);
        return isSelected;
    }

    public BoolSetting getIsSelectionFocused() {
        if (isSelectionFocused == null) {
            isSelectionFocused = new BoolSetting("is_selection_focused", 8818, INSTANCE, false, 394);
        }
        assert Assertions2.isCodeGenEnabled(isSelectionFocused != null);
        return isSelectionFocused;
    }

    public BoolSetting getIsCursor() {
        if (isCursor == null) {
            isCursor = new BoolSetting("is_cursor", 8819, INSTANCE, false, 394);
        }
        assert Assertions2.isCodeGenEnabled(isCursor != null);
        return isCursor;
    }

    /**
     * Writes the raw fields directly, with no setter, and only for the three own boolean ids.
     */
    protected void setBooleanField(HitResult element, int field, boolean value) {
        HitResult widget = element;
        assert Assertions2.isCodeGenEnabled(element != null);
        assert Assertions2.isCodeGenEnabled(field != 0);
        switch (field) {
            case 8817:
                widget.selected = value;
                return;
            case 8818:
                widget.selectionFocused = value;
                return;
            case 8819:
                widget.cursor = value;
                return;
            default:
                super.setBooleanField(element, field, value);
                return;
        }
    }

    /**
     * Also answers the inherited ids 7600 to 7602 through the node's getters, before deferring to
     * super.
     */
    public boolean getBooleanField(HitResult element, int field) {
        HitResult widget = element;
        assert Assertions2.isCodeGenEnabled(element != null);
        assert Assertions2.isCodeGenEnabled(field != 0);
        switch (field) {
            case 7600:
                return widget.isActive();
            case 7601:
                return widget.isVisible();
            case 7602:
                return widget.isLocked();
            case 8819:
                return widget.isCursor();
            case 8817:
                return widget.isSelected();
            case 8818:
                return widget.isSelectionFocused();
            default:
                return super.getBooleanField(element, field);
        }
    }

    /**
     * Goes through the node's setters; 7601 has no case here, so it falls to super.
     */
    public void setBooleanProperty(HitResult element, int field, boolean value) {
        HitResult widget = element;
        assert Assertions2.isCodeGenEnabled(element != null);
        assert Assertions2.isCodeGenEnabled(field != 0);
        switch (field) {
            case 7600:
                widget.setActive(value);
                return;
            case 7602:
                widget.setLocked(value);
                return;
            case 8819:
                widget.setCursor(value);
                return;
            case 8817:
                widget.setSelected(value);
                return;
            case 8818:
                widget.setSelectionFocused(value);
                return;
            default:
                super.setBooleanProperty(element, field, value);
                return;
        }
    }

    /**
     * Uses the node's apply methods, for the own three ids only.
     */
    public void setBooleanValue(HitResult element, int field, boolean v) {
        HitResult widget = element;
        assert Assertions2.isCodeGenEnabled(element != null);
        assert Assertions2.isCodeGenEnabled(field != 0);
        switch (field) {
            case 8819:
                widget.applyCursor(v);
                return;
            case 8817:
                widget.applySelected(v);
                return;
            case 8818:
                widget.applySelectionFocused(v);
                return;
            default:
                super.setBooleanValue(element, field, v);
                return;
        }
    }

    /**
     * Attaches the listener to the matching property of the node.
     */
    public void setTypedField(HitResult element, int field, EventListener listener) {
        HitResult widget = element;
        assert Assertions2.isCodeGenEnabled(element != null);
        assert Assertions2.isCodeGenEnabled(field != 0);
        switch (field) {
            case 7600:
                widget.bindActive(listener);
                return;
            case 7601:
                widget.bindVisible(listener);
                return;
            case 7602:
                widget.bindLocked(listener);
                return;
            case 8819:
                widget.bindCursor(listener);
                return;
            case 8817:
                widget.bindSelected(listener);
                return;
            case 8818:
                widget.bindSelectionFocused(listener);
                return;
            default:
                super.setTypedField(element, field, listener);
                return;
        }
    }

    /**
     * Removes the listener from the matching property, the reverse of setTypedField.
     */
    public void setTypedProperty(HitResult element, int field, EventListener listener) {
        HitResult widget = element;
        assert Assertions2.isCodeGenEnabled(element != null);
        assert Assertions2.isCodeGenEnabled(field != 0);
        switch (field) {
            case 7600:
                widget.unbindActive(listener);
                return;
            case 7601:
                widget.unbindVisible(listener);
                return;
            case 7602:
                widget.unbindLocked(listener);
                return;
            case 8819:
                widget.unbindCursor(listener);
                return;
            case 8817:
                widget.unbindSelected(listener);
                return;
            case 8818:
                widget.unbindSelectionFocused(listener);
                return;
            default:
                super.setTypedProperty(element, field, listener);
                return;
        }
    }

    protected void setObjectField(HitResult element, int field, Group value) {
        HitResult widget = element;
        assert Assertions2.isCodeGenEnabled(element != null);
        assert Assertions2.isCodeGenEnabled(field != 0);
        switch (field) {
            case 8816:
                // The value must be a NestedDeviceChain, or the cast throws ClassCastException.
                widget.nestedChain = (NestedDeviceChain) value;
                return;
            default:
                super.setObjectField(element, field, value);
                return;
        }
    }

    /**
     * Besides 8816 it answers 7661, 7605 and 7598 with the owner, child and parent groups.
     */
    public Group getObjectField(HitResult element, int field) {
        HitResult widget = element;
        assert Assertions2.isCodeGenEnabled(element != null);
        assert Assertions2.isCodeGenEnabled(field != 0);
        switch (field) {
            case 8816:
                return (Group) widget.getNestedChain();
            case 7661:
                return widget.getOwnerGroup();
            case 7605:
                return widget.getChildGroup();
            case 7598:
                return widget.getParentGroup();
            default:
                return super.getObjectField(element, field);
        }
    }

    @Override
    protected AbstractTimelineBase createBase() {
        // Base nodes and plain nodes (createNode below) are both new HitResult objects.
        return newNode();
    }

    @Override
    public Group getObjectField(EditorBounds element, int field) {
        EditorBounds basicContext = element;
        // Each overload from here on only casts and forwards to the HitResult version.
        return getObjectField((HitResult) basicContext, field);
    }

    @Override
    protected void setObjectField(EditorBounds element, int field, Group value) {
        EditorBounds basicContext = element;
        setObjectField((HitResult) basicContext, field, value);
    }

    @Override
    public Group getObjectField(Component element, int field) {
        Component basicContext = element;
        return getObjectField((HitResult) basicContext, field);
    }

    @Override
    protected void setObjectField(Component element, int field, Group value) {
        Component basicContext = element;
        setObjectField((HitResult) basicContext, field, value);
    }

    @Override
    public void setTypedProperty(Component element, int field, EventListener listener) {
        Component basicContext = element;
        setTypedProperty((HitResult) basicContext, field, listener);
    }

    @Override
    public void setTypedField(Component element, int field, EventListener listener) {
        Component basicContext = element;
        setTypedField((HitResult) basicContext, field, listener);
    }

    @Override
    public void setBooleanValue(Component element, int field, boolean v) {
        Component basicContext = element;
        setBooleanValue((HitResult) basicContext, field, v);
    }

    @Override
    public void setBooleanProperty(Component element, int field, boolean value) {
        Component basicContext = element;
        setBooleanProperty((HitResult) basicContext, field, value);
    }

    @Override
    public boolean getBooleanField(Component element, int field) {
        Component basicContext = element;
        return getBooleanField((HitResult) basicContext, field);
    }

    @Override
    protected void setBooleanField(Component element, int field, boolean value) {
        Component basicContext = element;
        setBooleanField((HitResult) basicContext, field, value);
    }

    @Override
    protected void setObjectField(Context2 element, int field, Group value) {
        Context2 basicContext = element;
        setObjectField((HitResult) basicContext, field, value);
    }

    @Override
    public Group getObjectField(Context2 element, int field) {
        Context2 basicContext = element;
        return getObjectField((HitResult) basicContext, field);
    }

    @Override
    public void setTypedProperty(Context2 element, int field, EventListener listener) {
        Context2 basicContext = element;
        setTypedProperty((HitResult) basicContext, field, listener);
    }

    @Override
    public void setTypedField(Context2 element, int field, EventListener listener) {
        Context2 basicContext = element;
        setTypedField((HitResult) basicContext, field, listener);
    }

    @Override
    public void setBooleanValue(Context2 element, int field, boolean v) {
        Context2 basicContext = element;
        setBooleanValue((HitResult) basicContext, field, v);
    }

    @Override
    public void setBooleanProperty(Context2 element, int field, boolean value) {
        Context2 basicContext = element;
        setBooleanProperty((HitResult) basicContext, field, value);
    }

    @Override
    protected void setBooleanField(Context2 element, int field, boolean value) {
        Context2 basicContext = element;
        setBooleanField((HitResult) basicContext, field, value);
    }

    @Override
    public boolean getBooleanField(Context2 element, int field) {
        Context2 basicContext = element;
        return getBooleanField((HitResult) basicContext, field);
    }

    @Override
    protected Group createNode() {
        return newNode();
    }
}
