/*
 * Singleton type descriptor for grid widget nodes. It declares three properties: the ui_grid
 * parameter (id 10326) and the is_selection_focused (10327) and is_mappable (10334) boolean
 * settings. These are created lazily in static fields. Typed dispatchers route get, set and
 * listener calls by integer id to GridWidgetNode members, and any id without a case goes to the
 * superclass handler. The generic OnItem, OnComponent and OnContext entry points are overridden to
 * cast to GridWidgetNode and call those dispatchers, so every object passed in must be a
 * GridWidgetNode.
 */
package unnamed;

import java.util.List;

public class GridWidgetType
extends DeviceTypeBase
{
    public static final GridWidgetType INSTANCE;
    private static Parameter3 uiGridProperty;
    private static BoolSetting selectionFocusedProperty;
    private static BoolSetting mappableProperty;
    
    static {
        // INSTANCE is created first and the properties are left null. Each property is built with
        // INSTANCE as its owner, so building them lazily in the getters ensures INSTANCE already
        // exists.
        INSTANCE = new GridWidgetType();
        GridWidgetType.uiGridProperty = null;
        GridWidgetType.selectionFocusedProperty = null;
        GridWidgetType.mappableProperty = null;
    }
    
    private GridWidgetType() {
        super("ui_grid_widget", 3450);
    }
    
    @Override
    public void initProperties() {
        // Collects into the shared DeviceTypeBase.properties list.
        this.collectProperties(DeviceTypeBase.properties);
    }
    
    @Override
    protected void collectProperties(final List list) {
        // The superclass properties are added first, so inherited entries precede the three
        // properties declared here in the list.
        super.collectProperties(list);
        this.addProperty(this.getUiGridProperty(), list);
        this.addProperty(this.getSelectionFocusedProperty(), list);
        this.addProperty(this.getMappableProperty(), list);
    }
    
    @Override
    public void onReset() {
        super.onReset();
    }
    
    @Override
    public Class getItemClass() {
        // Matches createItem, which returns a GridWidgetNode.
        return GridWidgetNode.class;
    }
    
    protected GridWidgetNode createItem() {
        return new GridWidgetNode();
    }
    
    @Override
    public boolean isPersistent() {
        return false;
    }
    
    @Override
    public String getCategoryPath() {
        return "core/device/ui";
    }
    
    public Parameter3 getUiGridProperty() {
        if (GridWidgetType.uiGridProperty == null) {
            // Built on first call and cached in a static field. Later calls return the same
            // object, whose id 10326 is the one setGroupField and getGroupValue switch on.
            GridWidgetType.uiGridProperty = new BasicParameter("ui_grid", 10326, (GridWidgetType.INSTANCE), "float_core.ui_grid", "ui_grid", false, 257);
        }
        assert Assertions2.check(GridWidgetType.uiGridProperty != null);
        return GridWidgetType.uiGridProperty;
    }
    
    public BoolSetting getSelectionFocusedProperty() {
        if (GridWidgetType.selectionFocusedProperty == null) {
            // Its id 10327 matches the selection-focused cases in every boolean and listener
            // dispatcher below.
            GridWidgetType.selectionFocusedProperty = new BoolSetting("is_selection_focused", 10327, GridWidgetType.INSTANCE, false, 394);
        }
        assert Assertions2.check(GridWidgetType.selectionFocusedProperty != null);
        return GridWidgetType.selectionFocusedProperty;
    }
    
    public BoolSetting getMappableProperty() {
        if (GridWidgetType.mappableProperty == null) {
            // Differs from the selection-focused setting only in name, id 10334, and its boolean
            // argument (true instead of false).
            GridWidgetType.mappableProperty = new BoolSetting("is_mappable", 10334, GridWidgetType.INSTANCE, true, 394);
        }
        assert Assertions2.check(GridWidgetType.mappableProperty != null);
        return GridWidgetType.mappableProperty;
    }
    
    protected void setOwnBoolean(final GridWidgetNode node, final int i, final boolean value) {
        assert Assertions2.check(node != null);
        // Ids must be non-zero. Ids 10327 and 10334 write the node's fields directly rather than
        // going through its setters, and every other id goes to the superclass.
        assert Assertions2.check(i != 0);
        switch (i) {
            case 10327: {
                node.selectionFocused = value;
                break;
            }
            case 10334: {
                node.mappable = value;
                break;
            }
            default: {
                super.setOwnBooleanOnItem(node, i, value);
                break;
            }
        }
    }
    
    public boolean getOwnBoolean(final GridWidgetNode node, final int i) {
        assert Assertions2.check(node != null);
        assert Assertions2.check(i != 0);
        // Reads six ids from node accessors: 7600, 7601, 7602 and 7806 by their same-numbered
        // methods, and 10327 and 10334 by the two property getters. For example, id 10334 returns
        // node.isMappable(). Anything else falls to the superclass.
        switch (i) {
            case 7600: {
                return node.isFlag7600();
            }
            case 7601: {
                return node.isFlag7601();
            }
            case 7602: {
                return node.isFlag7602();
            }
            case 7806: {
                return node.isFlag7806();
            }
            case 10327: {
                return node.isSelectionFocused();
            }
            case 10334: {
                return node.isMappable();
            }
            default: {
                return super.getOwnBooleanOnItem(node, i);
            }
        }
    }
    
    public void setBooleanValue(final GridWidgetNode node, final int i, final boolean value) {
        assert Assertions2.check(node != null);
        assert Assertions2.check(i != 0);
        // This route goes through the node's setters, unlike setOwnBoolean's direct field writes.
        // Ids 7600, 7602, 7806, 10327 and 10334 are handled here, and any other id, 7601 included,
        // goes to the superclass.
        switch (i) {
            case 7600: {
                node.setFlag7600(value);
                break;
            }
            case 7602: {
                node.setFlag7602(value);
                break;
            }
            case 7806: {
                node.setFlag7806(value);
                break;
            }
            case 10327: {
                node.setSelectionFocused(value);
                break;
            }
            case 10334: {
                node.setMappable(value);
                break;
            }
            default: {
                super.setBooleanValueOnItem(node, i, value);
                break;
            }
        }
    }
    
    public void setBooleanField(final GridWidgetNode node, final int i, final boolean value) {
        assert Assertions2.check(node != null);
        assert Assertions2.check(i != 0);
        // Only the two properties declared here are handled, through the node's apply methods, and
        // all other ids are left to the superclass.
        switch (i) {
            case 10327: {
                node.applySelectionFocused(value);
                break;
            }
            case 10334: {
                node.applyMappable(value);
                break;
            }
            default: {
                super.setBooleanFieldOnItem(node, i, value);
                break;
            }
        }
    }
    
    public void setObjectField(final GridWidgetNode node, final int i, final EventListener listener) {
        assert Assertions2.check(node != null);
        assert Assertions2.check(i != 0);
        // Despite its name, this adds the listener for the given id to the node, for the same six
        // ids getOwnBoolean reads.
        switch (i) {
            case 7600: {
                node.addFlag7600Listener(listener);
                break;
            }
            case 7601: {
                node.addFlag7601Listener(listener);
                break;
            }
            case 7602: {
                node.addFlag7602Listener(listener);
                break;
            }
            case 7806: {
                node.addFlag7806Listener(listener);
                break;
            }
            case 10327: {
                node.addSelectionFocusedListener(listener);
                break;
            }
            case 10334: {
                node.addMappableListener(listener);
                break;
            }
            default: {
                super.setObjectFieldOnItem(node, i, listener);
                break;
            }
        }
    }
    
    public void setObjectValue(final GridWidgetNode node, final int i, final EventListener listener) {
        assert Assertions2.check(node != null);
        assert Assertions2.check(i != 0);
        // Despite its name, this removes the listener for the given id, mirroring setObjectField
        // id for id.
        switch (i) {
            case 7600: {
                node.removeFlag7600Listener(listener);
                break;
            }
            case 7601: {
                node.removeFlag7601Listener(listener);
                break;
            }
            case 7602: {
                node.removeFlag7602Listener(listener);
                break;
            }
            case 7806: {
                node.removeFlag7806Listener(listener);
                break;
            }
            case 10327: {
                node.removeSelectionFocusedListener(listener);
                break;
            }
            case 10334: {
                node.removeMappableListener(listener);
                break;
            }
            default: {
                super.setObjectValueOnItem(node, i, listener);
                break;
            }
        }
    }
    
    protected void setGroupField(final GridWidgetNode node, final int i, final com.drarovan.ramona.core.Group group) {
        assert Assertions2.check(node != null);
        assert Assertions2.check(i != 0);
        switch (i) {
            case 10326: {
                // For id 10326 the group must be a GridHandle, or the cast throws
                // ClassCastException.
                node.uiGrid = (GridHandle)group;
                break;
            }
            default: {
                super.setGroupFieldOnComponent(node, i, group);
                break;
            }
        }
    }
    
    public com.drarovan.ramona.core.Group getGroupValue(final GridWidgetNode node, final int i) {
        assert Assertions2.check(node != null);
        assert Assertions2.check(i != 0);
        // Ids 7598 and 7605 come from same-numbered node accessors, and 10326 returns the ui grid
        // handle as a Group.
        switch (i) {
            case 7598: {
                return node.getGroup7598();
            }
            case 7605: {
                return node.getGroup7605();
            }
            case 10326: {
                return (com.drarovan.ramona.core.Group)node.getUiGrid();
            }
            default: {
                return super.getGroupValueOnComponent((Component)node, i);
            }
        }
    }
    
    // The generic accessors of the base types all dispatch to the grid widget's own handlers.
    @Override
    public void setObjectValueOnItem(final DeviceItem item, final int i, final EventListener listener) {
        // Each override casts and delegates to the typed handler. The handlers' default branches
        // call super methods, which reach the base implementations rather than these overrides, so
        // dispatch does not loop.
        this.setObjectValue((GridWidgetNode)item, i, listener);
    }
    
    @Override
    public void setObjectFieldOnItem(final DeviceItem item, final int i, final EventListener listener) {
        this.setObjectField((GridWidgetNode)item, i, listener);
    }
    
    @Override
    public void setBooleanFieldOnItem(final DeviceItem item, final int i, final boolean value) {
        this.setBooleanField((GridWidgetNode)item, i, value);
    }
    
    @Override
    public void setBooleanValueOnItem(final DeviceItem item, final int i, final boolean value) {
        this.setBooleanValue((GridWidgetNode)item, i, value);
    }
    
    @Override
    public boolean getOwnBooleanOnItem(final DeviceItem item, final int i) {
        return this.getOwnBoolean((GridWidgetNode)item, i);
    }
    
    @Override
    protected void setOwnBooleanOnItem(final DeviceItem item, final int i, final boolean value) {
        this.setOwnBoolean((GridWidgetNode)item, i, value);
    }
    
    @Override
    public com.drarovan.ramona.core.Group getGroupValueOnComponent(final Component component, final int i) {
        return this.getGroupValue((GridWidgetNode)component, i);
    }
    
    @Override
    protected void setGroupFieldOnComponent(final Component component, final int i, final com.drarovan.ramona.core.Group group) {
        this.setGroupField((GridWidgetNode)component, i, group);
    }
    
    @Override
    public void setObjectValueOnComponent(final Component component, final int i, final EventListener listener) {
        this.setObjectValue((GridWidgetNode)component, i, listener);
    }
    
    @Override
    public void setObjectFieldOnComponent(final Component component, final int i, final EventListener listener) {
        this.setObjectField((GridWidgetNode)component, i, listener);
    }
    
    @Override
    public void setBooleanFieldOnComponent(final Component component, final int i, final boolean value) {
        this.setBooleanField((GridWidgetNode)component, i, value);
    }
    
    @Override
    public void setBooleanValueOnComponent(final Component component, final int i, final boolean value) {
        this.setBooleanValue((GridWidgetNode)component, i, value);
    }
    
    @Override
    public boolean getOwnBooleanOnComponent(final Component component, final int i) {
        return this.getOwnBoolean((GridWidgetNode)component, i);
    }
    
    @Override
    protected void setOwnBooleanOnComponent(final Component component, final int i, final boolean value) {
        this.setOwnBoolean((GridWidgetNode)component, i, value);
    }
    
    @Override
    protected void setGroupFieldOnContext(final com.drarovan.ramona.core.Context2 context, final int i, final com.drarovan.ramona.core.Group group) {
        // A context here must also be a GridWidgetNode, or the cast fails.
        this.setGroupField((GridWidgetNode)context, i, group);
    }
    
    @Override
    public com.drarovan.ramona.core.Group getGroupValueOnContext(final com.drarovan.ramona.core.Context2 context, final int i) {
        return this.getGroupValue((GridWidgetNode)context, i);
    }
    
    @Override
    public void setObjectValueOnContext(final com.drarovan.ramona.core.Context2 context, final int i, final EventListener listener) {
        this.setObjectValue((GridWidgetNode)context, i, listener);
    }
    
    @Override
    public void setObjectFieldOnContext(final com.drarovan.ramona.core.Context2 context, final int i, final EventListener listener) {
        this.setObjectField((GridWidgetNode)context, i, listener);
    }
    
    @Override
    public void setBooleanFieldOnContext(final com.drarovan.ramona.core.Context2 context, final int i, final boolean value) {
        this.setBooleanField((GridWidgetNode)context, i, value);
    }
    
    @Override
    public void setBooleanValueOnContext(final com.drarovan.ramona.core.Context2 context, final int i, final boolean value) {
        this.setBooleanValue((GridWidgetNode)context, i, value);
    }
    
    @Override
    protected void setOwnBooleanOnContext(final com.drarovan.ramona.core.Context2 context, final int i, final boolean value) {
        this.setOwnBoolean((GridWidgetNode)context, i, value);
    }
    
    @Override
    public boolean getOwnBooleanOnContext(final com.drarovan.ramona.core.Context2 context, final int i) {
        return this.getOwnBoolean((GridWidgetNode)context, i);
    }
    
    @Override
    protected com.drarovan.ramona.core.Group createDefaultItem() {
        // Each call builds a new GridWidgetNode.
        return this.createItem();
    }
}
