/*
 * Singleton descriptor for a clickable container panel item. It registers click and double-click
 * action string parameters, creates ClickableItem editors, and routes attribute reads, writes and
 * listener changes by numeric id to ClickableItem methods or fields. Each dispatcher switches on
 * the id, and any id it does not list goes to the superclass. The ids 10185 and 10186 used by the
 * two parameters are the same values the dispatchers route to click-action and double-click-action
 * members.
 */
package unnamed;

import java.util.List;

import com.drarovan.ramona.core.CoreObject;

public class ClickableContainerPanelItem extends ContainerPanelItemBase {

    /**
     * Declared before the two caches, so their explicit null initializers run after this
     * constructor finishes; anything cached during construction would be reset to null.
     */
    public static final ClickableContainerPanelItem INSTANCE = new ClickableContainerPanelItem();

    /**
     * Built lazily by getClickAction on first use and reused afterwards; doubleClickActionCache
     * below works the same way for getDoubleClickAction.
     */
    private static StringParameter clickActionCache = null;
    private static StringParameter doubleClickActionCache = null;

    private ClickableContainerPanelItem() {
        super("clickable_container_panel_item", 3405);
    }

    @Override
    public void addProperties() {
        collectProperties(DEFAULT_SECTION);
    }

    @Override
    protected void collectProperties(final List list) {
        super.collectProperties(list);
        addParameter(getClickAction(), list);
        addParameter(getDoubleClickAction(), list);
        setProperty("not_engine", Boolean.TRUE);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getEditorClass() {
        return ClickableItem.class;
    }

    public ClickableItem getDefaultEditor() {
        return ClickableItem.defaultInstance();
    }

    protected ClickableItem createEditorInstance() {
        return new ClickableItem();
    }

    /**
     * Node and panel creation both build a fresh ClickableItem, while createPrimaryEditor and
     * createPrimaryPanel return the shared default instance instead.
     */
    @Override
    protected UiPanelItem createNodeInstance() {
        return this.createEditorInstance();
    }

    @Override
    protected CoreObject createPanel() {
        return this.createEditorInstance();
    }

    @Override
    public boolean isContainer() {
        return true;
    }

    @Override
    public String getPath() {
        return "device/panel/containers";
    }

    public StringParameter getClickAction() {
        if (clickActionCache == null) {
            // The id 10185 passed here must match the case labels below that reach the
            // click-action setters, getters, fields and listeners, or the parameter and the
            // dispatch will fall out of step.
            clickActionCache = new StringParameter("click_action", 10185, ClickableContainerPanelItem.INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
        }
        // Because this is an assert statement, the checkLocalization call is evaluated only when
        // assertions are enabled.
        assert FloatCore.checkLocalization(ClickableContainerPanelItem.clickActionCache != null);
        return ClickableContainerPanelItem.clickActionCache;
    }

    public StringParameter getDoubleClickAction() {
        if (doubleClickActionCache == null) {
            // The id 10186 must likewise match the double-click cases in every dispatcher below.
            doubleClickActionCache = new StringParameter("doubleclick_action", 10186, ClickableContainerPanelItem.INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
        }
        assert FloatCore.checkLocalization(ClickableContainerPanelItem.doubleClickActionCache != null);
        return ClickableContainerPanelItem.doubleClickActionCache;
    }

    @Override
    public void setSpecialStringValue(final ClickableItem item, final int attribute, final String value) {
        assert FloatCore.checkLocalization(item != null);
        // A zero id is rejected only by assertion; with assertions off it reaches the default
        // branch and the superclass.
        assert FloatCore.checkLocalization(attribute != 0);
        switch (attribute) {
            case 10186: {
                item.setDoubleClickActionSpecial(value);
                return;
            }
            case 10185: {
                item.setClickActionSpecial(value);
                return;
            }
            case 6242: {
                item.setLabelSpecial(value);
                return;
            }
            default: {
                super.setSpecialStringValue(item, attribute, value);
            }
        }
    }

    @Override
    public void setStringValue(final ClickableItem item, final int attribute, final String value) {
        assert FloatCore.checkLocalization(item != null);
        assert FloatCore.checkLocalization(attribute != 0);
        switch (attribute) {
            case 10543: {
                item.setStyleName(value);
                return;
            }
            case 10185: {
                item.setClickAction(value);
                return;
            }
            case 10186: {
                item.setDoubleClickAction(value);
                return;
            }
            case 6867: {
                item.setTooltip(value);
                return;
            }
            case 6242: {
                item.setLabel(value);
                return;
            }
            default: {
                super.setStringValue(item, attribute, value);
            }
        }
    }

    @Override
    public String getStringAttribute(final ClickableItem item, final int attribute) {
        assert FloatCore.checkLocalization(item != null);
        assert FloatCore.checkLocalization(attribute != 0);
        switch (attribute) {
            case 10543: {
                return item.getStyleName();
            }
            case 10185: {
                return item.getClickAction();
            }
            case 10186: {
                return item.getDoubleClickAction();
            }
            case 6867: {
                return item.getTooltip();
            }
            case 6242: {
                return item.getLabel();
            }
            default: {
                return super.getStringAttribute(item, attribute);
            }
        }
    }

    @Override
    protected void setStringAttribute(final ClickableItem item, final int attribute, final String value) {
        assert FloatCore.checkLocalization(item != null);
        assert FloatCore.checkLocalization(attribute != 0);
        switch (attribute) {
            case 10185: {
                item.clickAction = value;
                return;
            }
            case 10186: {
                item.doubleClickAction = value;
                return;
            }
            case 6242: {
                item.label = value;
                return;
            }
            default: {
                super.setStringAttribute(item, attribute, value);
            }
        }
    }

    @Override
    public void setObjectValue(final ClickableItem item, final int attribute, final AddressedListener value) {
        assert FloatCore.checkLocalization(item != null);
        assert FloatCore.checkLocalization(attribute != 0);
        switch (attribute) {
            case 10543: {
                item.removeStyleNameListener(value);
                return;
            }
            case 10185: {
                item.removeClickActionListener(value);
                return;
            }
            case 10186: {
                item.removeDoubleClickActionListener(value);
                return;
            }
            case 6867: {
                item.removeTooltipListener(value);
                return;
            }
            case 6242: {
                item.removeLabelListener(value);
                return;
            }
            default: {
                super.setObjectValue(item, attribute, value);
            }
        }
    }

    @Override
    public void setObjectAttribute(final ClickableItem item, final int attribute, final AddressedListener value) {
        assert FloatCore.checkLocalization(item != null);
        assert FloatCore.checkLocalization(attribute != 0);
        switch (attribute) {
            case 10543: {
                item.addStyleNameListener(value);
                return;
            }
            case 10185: {
                item.addClickActionListener(value);
                return;
            }
            case 10186: {
                item.addDoubleClickActionListener(value);
                return;
            }
            case 6867: {
                item.addTooltipListener(value);
                return;
            }
            case 6242: {
                item.addLabelListener(value);
                return;
            }
            default: {
                super.setObjectAttribute(item, attribute, value);
            }
        }
    }

    @Override
    public UiPanelItem createPrimaryEditor() {
        // Returns ClickableItem.defaultInstance(), not a newly created item; createPrimaryPanel
        // returns the same object.
        return this.getDefaultEditor();
    }

    @Override
    public CoreObject createPrimaryPanel() {
        return this.getDefaultEditor();
    }

}
