/*
 * Defines the container panel item type, whose parent is set to ItemType.ITEM in initialize, with
 * one list property of items (id 6221) and three item events (ids 6235, 6236 and 10215), all
 * flagged not_engine. Each property is built on first request and kept in a static field, so every
 * instance of this type and of any subclass shares it. The accessors switch on a property id: the
 * ids above, plus 6234 for listeners, are served from an ItemHandle, and any other id goes to the
 * matching base implementation. The overrides at the end take a Target or Context2, cast it to
 * ItemHandle and hand it to those accessors.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class ContainerPanelItemType extends ItemType {

    /**
     * The shared instance; every property below names it as its owner, whichever instance asks for
     * the property.
     */
    public static final ContainerPanelItemType INSTANCE = new ContainerPanelItemType();
    /**
     * These explicit null initializers run after INSTANCE is built, so a property created during
     * that construction would be dropped here and made again by the next getter call.
     */
    private static AuthorizedUsersProperty itemsProperty = null;
    private static EventProperty layoutChangedEvent = null;
    private static EventProperty recreateWidgetEvent = null;
    private static EventProperty repaintEvent = null;

    private ContainerPanelItemType() {
        // The private constructor fixes the name and id used by the shared instance.
        super("container_panel_item", 1688);
    }

    /**
     * Lets a subclass register under its own name and id while reusing this type's properties and
     * id routing.
     */
    protected ContainerPanelItemType(String name, int id) {
        super(name, id);
    }

    @Override
    public void initialize() {
        setParentType(ItemType.ITEM);
    }

    /**
     * Base properties come first, then items and the three events in this order; the type itself
     * is also flagged not_engine here, not in the constructor.
     */
    @Override
    protected void addProperties(List properties) {
        super.addProperties(properties);
        addProperty(getItemsProperty(), properties);
        addProperty(getLayoutChangedEvent(), properties);
        addProperty(getRecreateWidgetEvent(), properties);
        addProperty(getRepaintEvent(), properties);
        setAttribute("not_engine", Boolean.TRUE);
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public Class getTargetClass() {
        return ItemHandle.class;
    }

    @Override
    public String getResourcePath() {
        return "device/panel";
    }

    /**
     * Creates the items property once and returns the same object afterwards; 6221 is the id the
     * list and object accessors below match on.
     */
    public AuthorizedUsersProperty getItemsProperty() {
        if (itemsProperty == null) {
            itemsProperty = new AuthorizedUsersProperty("items", 6221, INSTANCE, ItemType.ITEM, StorageMode.STRONG,
                    "item", 0, null, 392);
            itemsProperty.setAttribute("not_engine", Boolean.TRUE);
        }
        // The assertions in this class are checked only when Java assertions are enabled; with
        // them off, the argument expression is never evaluated.
        assert FloatCore.isCodeGenEnabled(itemsProperty != null);
        return itemsProperty;
    }

    /**
     * Like the other two event getters, builds the event once with a single parameter named item
     * of ITEM's value type; its id 6235 is matched in setObjectSetting, setTypedValue and
     * applyTypedValue.
     */
    public EventProperty getLayoutChangedEvent() {
        if (layoutChangedEvent == null) {
            layoutChangedEvent = new EventProperty("layout_settings_changed_for_item", 6235, INSTANCE,
                    TransferStarter.getDefault(),
                    (new ActionParameter[]{new ActionParameter("item", ItemType.ITEM.getValueType())}), false);
            layoutChangedEvent.setAttribute("not_engine", Boolean.TRUE);
        }
        assert FloatCore.isCodeGenEnabled(layoutChangedEvent != null);
        return layoutChangedEvent;
    }

    public EventProperty getRecreateWidgetEvent() {
        if (recreateWidgetEvent == null) {
            recreateWidgetEvent = new EventProperty("recreate_widget_for_item", 6236, INSTANCE,
                    TransferStarter.getDefault(),
                    (new ActionParameter[]{new ActionParameter("item", ItemType.ITEM.getValueType())}), false);
            recreateWidgetEvent.setAttribute("not_engine", Boolean.TRUE);
        }
        assert FloatCore.isCodeGenEnabled(recreateWidgetEvent != null);
        return recreateWidgetEvent;
    }

    /**
     * Its id 10215 is routed like 6235 and 6236 in setObjectSetting, setTypedValue and
     * applyTypedValue.
     */
    public EventProperty getRepaintEvent() {
        if (repaintEvent == null) {
            repaintEvent = new EventProperty("repaint_item", 10215, INSTANCE, TransferStarter.getDefault(),
                    (new ActionParameter[]{new ActionParameter("item", ItemType.ITEM.getValueType())}), false);
            repaintEvent.setAttribute("not_engine", Boolean.TRUE);
        }
        assert FloatCore.isCodeGenEnabled(repaintEvent != null);
        return repaintEvent;
    }

    /**
     * Stores the given list reference itself in the handle's items field, not a copy; ids other
     * than 6221 go to the base list setter.
     */
    protected void setListValue(ItemHandle handle, int propertyId, List list) {
        assert FloatCore.isCodeGenEnabled(handle != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);
        switch (propertyId) {
            case 6221:
                handle.items = list;
                break;

            default:
                super.setBaseListValue(handle, propertyId, list);
                break;
        }
    }

    /**
     * Returns the handle's items for 6221, else whatever the base list getter gives for that id.
     */
    public List getListValue(ItemHandle handle, int propertyId) {
        assert FloatCore.isCodeGenEnabled(handle != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);
        switch (propertyId) {
            case 6221:
                return handle.getItems();

            default:
                return super.getBaseListValue(handle, propertyId);
        }
    }

    /**
     * The int value of the items property is its count, so a handle holding three items yields 3.
     */
    public int getIntValue(ItemHandle handle, int propertyId) {
        assert FloatCore.isCodeGenEnabled(handle != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);
        switch (propertyId) {
            case 6221:
                return handle.getItemCount();

            default:
                return super.getBaseIntValue(handle, propertyId);
        }
    }

    /**
     * The index must be at least zero; the upper bound is left to the handle's getItem.
     */
    public Group getObjectValue(ItemHandle handle, int propertyId, int index) {
        assert FloatCore.isCodeGenEnabled(handle != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);
        assert FloatCore.isCodeGenEnabled(index >= 0);
        switch (propertyId) {
            case 6221:
                return handle.getItem(index);

            default:
                return super.getBaseObjectValue(handle, propertyId, index);
        }
    }

    /**
     * The group is cast to Target and then to Value, so for 6221 an object that is not both throws
     * ClassCastException.
     */
    public int indexOfValue(ItemHandle handle, int propertyId, Group group) {
        assert FloatCore.isCodeGenEnabled(handle != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);
        assert FloatCore.isCodeGenEnabled(group != null);
        switch (propertyId) {
            case 6221:
                return handle.indexOfItem((Value) (Target) group);

            default:
                return super.indexOfBaseValue(handle, propertyId, group);
        }
    }

    /**
     * The index must be at least zero; for 6221 a group that is not a Target throws
     * ClassCastException.
     */
    protected void setObjectValue(ItemHandle handle, int propertyId, Group group, int index) {
        assert FloatCore.isCodeGenEnabled(handle != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);
        assert FloatCore.isCodeGenEnabled(group != null);
        assert FloatCore.isCodeGenEnabled(index >= 0);
        switch (propertyId) {
            case 6221:
                handle.insertItem((Target) group, index);
                break;

            default:
                super.setBaseObjectValue(handle, propertyId, group, index);
                break;
        }
    }

    /**
     * Same routing as setObjectValue, with the flag passed through unchanged to the handle or to
     * the base method.
     */
    protected void setObjectValueWithFlag(ItemHandle handle, int propertyId, Group group, int index, boolean flag) {
        assert FloatCore.isCodeGenEnabled(handle != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);
        assert FloatCore.isCodeGenEnabled(group != null);
        assert FloatCore.isCodeGenEnabled(index >= 0);
        switch (propertyId) {
            case 6221:
                handle.insertItem((Target) group, index, flag);
                break;

            default:
                super.setBaseObjectValueWithFlag(handle, propertyId, group, index, flag);
                break;
        }
    }

    /**
     * For 6221 the handle's clearItems does the work; other ids go to the base clear.
     */
    protected void clearValue(ItemHandle handle, int propertyId) {
        assert FloatCore.isCodeGenEnabled(handle != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);
        switch (propertyId) {
            case 6221:
                handle.clearItems();
                break;

            default:
                super.clearBaseValue(handle, propertyId);
                break;
        }
    }

    /**
     * Both boolean setters serve only 6221 themselves; setBooleanValue passes other ids to the
     * base applyBaseBooleanValue, and applyBooleanValue passes them to the base
     * setBaseBooleanValue.
     */
    protected void setBooleanValue(ItemHandle handle, int propertyId, BooleanValue2 value) {
        assert FloatCore.isCodeGenEnabled(handle != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);
        assert FloatCore.isCodeGenEnabled(value != null);
        switch (propertyId) {
            case 6221:
                handle.setItemsValue(value);
                break;

            default:
                super.applyBaseBooleanValue(handle, propertyId, value);
                break;
        }
    }

    protected void applyBooleanValue(ItemHandle handle, int propertyId, BooleanValue2 value) {
        assert FloatCore.isCodeGenEnabled(handle != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);
        assert FloatCore.isCodeGenEnabled(value != null);
        switch (propertyId) {
            case 6221:
                handle.applyItemsValue(value);
                break;

            default:
                super.setBaseBooleanValue(handle, propertyId, value);
                break;
        }
    }

    /**
     * Delivers an event value: each of the three event ids calls its handler on the handle with
     * the value cast to Value, and any other id goes to the base setTargetSetting.
     */
    protected void setObjectSetting(ItemHandle handle, int propertyId, Object value) {
        assert FloatCore.isCodeGenEnabled(handle != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);
        assert FloatCore.isCodeGenEnabled(value != null);
        switch (propertyId) {
            case 6235:
                handle.layoutSettingsChangedForItem((Value) value);
                break;

            case 6236:
                handle.recreateWidgetForItem((Value) value);
                break;

            case 10215:
                handle.repaintItem((Value) value);
                break;

            // A super call runs the base implementation, not this class's override of
            // setTargetSetting, so this default cannot loop back into setObjectSetting.
            default:
                super.setTargetSetting(handle, propertyId, value);
                break;
        }
    }

    /**
     * Sets a listener by id: 6234 goes to the item listener and the three event ids to their own
     * listeners; unlike the other setters, the listener is not asserted non-null.
     */
    protected void setTypedValue(ItemHandle handle, int propertyId, EventListener listener) {
        assert FloatCore.isCodeGenEnabled(handle != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);
        switch (propertyId) {
            case 6234:
                handle.setItemListener(listener);
                break;

            case 6235:
                handle.setLayoutSettingsChangedListener(listener);
                break;

            case 6236:
                handle.setRecreateWidgetListener(listener);
                break;

            case 10215:
                handle.setRepaintItemListener(listener);
                break;

            default:
                super.setTargetTypedValue(handle, propertyId, listener);
                break;
        }
    }

    /**
     * Matches setTypedValue id for id, calling the handle's apply variants instead of the set
     * variants.
     */
    protected void applyTypedValue(ItemHandle handle, int propertyId, EventListener listener) {
        assert FloatCore.isCodeGenEnabled(handle != null);
        assert FloatCore.isCodeGenEnabled(propertyId != 0);
        switch (propertyId) {
            case 6234:
                handle.applyItemListener(listener);
                break;

            case 6235:
                handle.applyLayoutSettingsChangedListener(listener);
                break;

            case 6236:
                handle.applyRecreateWidgetListener(listener);
                break;

            case 10215:
                handle.applyRepaintItemListener(listener);
                break;

            default:
                super.applyTargetTypedValue(handle, propertyId, listener);
                break;
        }
    }

    // The generic overrides below forward to the ItemHandle-specific variants above.

    @Override
    protected void applyTargetTypedValue(Target target, int propertyId, EventListener listener) {
        // Every forwarding override casts its argument to ItemHandle, so a target or context of
        // another class throws ClassCastException.
        applyTypedValue((ItemHandle) target, propertyId, listener);
    }

    @Override
    protected void setTargetTypedValue(Target target, int propertyId, EventListener listener) {
        setTypedValue((ItemHandle) target, propertyId, listener);
    }

    @Override
    protected void setTargetSetting(Target target, int propertyId, Object value) {
        setObjectSetting((ItemHandle) target, propertyId, value);
    }

    @Override
    protected void setBaseTypedValue(Context2 context, int propertyId, EventListener listener) {
        applyTypedValue((ItemHandle) context, propertyId, listener);
    }

    @Override
    protected void applyBaseTypedValue(Context2 context, int propertyId, EventListener listener) {
        setTypedValue((ItemHandle) context, propertyId, listener);
    }

    @Override
    protected void setBaseSetting(Context2 context, int propertyId, Object value) {
        // Context-based settings take the same route as target-based ones and end in
        // setObjectSetting.
        setObjectSetting((ItemHandle) context, propertyId, value);
    }

    @Override
    protected void setBaseBooleanValue(Context2 context, int propertyId, BooleanValue2 value) {
        applyBooleanValue((ItemHandle) context, propertyId, value);
    }

    @Override
    protected void applyBaseBooleanValue(Context2 context, int propertyId, BooleanValue2 value) {
        setBooleanValue((ItemHandle) context, propertyId, value);
    }

    @Override
    protected void clearBaseValue(Context2 context, int propertyId) {
        clearValue((ItemHandle) context, propertyId);
    }

    @Override
    protected void setBaseObjectValueWithFlag(Context2 context, int propertyId, Group group, int index, boolean flag) {
        setObjectValueWithFlag((ItemHandle) context, propertyId, group, index, flag);
    }

    @Override
    protected void setBaseObjectValue(Context2 context, int propertyId, Group group, int index) {
        setObjectValue((ItemHandle) context, propertyId, group, index);
    }

    @Override
    public int indexOfBaseValue(Context2 context, int propertyId, Group group) {
        return indexOfValue((ItemHandle) context, propertyId, group);
    }

    @Override
    public Group getBaseObjectValue(Context2 context, int propertyId, int index) {
        return getObjectValue((ItemHandle) context, propertyId, index);
    }

    @Override
    public int getBaseIntValue(Context2 context, int propertyId) {
        return getIntValue((ItemHandle) context, propertyId);
    }

    @Override
    public List getBaseListValue(Context2 context, int propertyId) {
        return getListValue((ItemHandle) context, propertyId);
    }

    @Override
    protected void setBaseListValue(Context2 context, int propertyId, List list) {
        setListValue((ItemHandle) context, propertyId, list);
    }

}
