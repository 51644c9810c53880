package unnamed;

import com.drarovan.ramona.core.CoreObject;

/**
 * Base of the type descriptors of the container panel items: it keeps their string attributes
 * and attribute listeners by attribute id, and makes their editors. A subclass handles the ids
 * it declares and hands the others here.
 */
public class ContainerPanelItemBase extends PropertyEditorBase {

    protected ContainerPanelItemBase(String name, int id) {
        super(name, id);
    }

    /** Whether the items hold other items. */
    public boolean isContainer() {
        return false;
    }

    protected UiPanelItem createNodeInstance() {
        return (UiPanelItem) construct();
    }

    /** The editor shared by every item of the type. */
    public UiPanelItem createPrimaryEditor() {
        return (UiPanelItem) defaultInstance();
    }

    public CoreObject createPrimaryPanel() {
        return (CoreObject) defaultInstance();
    }

    public String getStringAttribute(ClickableItem item, int attribute) {
        return (String) valueOf(item, attribute);
    }

    public void setStringValue(ClickableItem item, int attribute, String value) {
        store(item, attribute, value, true);
    }

    public void setSpecialStringValue(ClickableItem item, int attribute, String value) {
        store(item, attribute, value, true);
    }

    /** Writes the attribute without telling its listeners. */
    protected void setStringAttribute(ClickableItem item, int attribute, String value) {
        store(item, attribute, value, false);
    }

    /** Registers listener for the attribute. */
    public void setObjectAttribute(ClickableItem item, int attribute, AddressedListener listener) {
        listen(item, attribute, listener);
    }

    /** Removes listener from the attribute. */
    public void setObjectValue(ClickableItem item, int attribute, AddressedListener listener) {
        unlisten(item, attribute, listener);
    }
}
