/*
 * Keeps int layout settings by property id for three kinds of owner (settings items, contexts and
 * typed objects) in the per-owner store of Device2. For items and contexts, a protected setter
 * stores silently, two public setters store and notify listeners, one pair of methods adds and
 * drops a listener, and a getter reads the int back. Typed objects get only the silent setter and
 * the getter.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.TypedObject;

/**
 * Base of the types of the layout settings of panel items: the settings of an item are kept by
 * property id as the Device2 root keeps values; setting a value tells its listeners, an int
 * property written directly does not.
 */
public class PanelItemLayoutSettingsType extends Device2<Object> {

    public static final PanelItemLayoutSettingsType INSTANCE =
        new PanelItemLayoutSettingsType("panel_item_layout_settings", 0);

    protected PanelItemLayoutSettingsType(final String name, final int id) {
        super(name, id);
    }

    public boolean isSettingsType() {
        return true;
    }

    /** Whether the settings are mirrored in the audio engine; layout settings are not. */
    public boolean isEngineType() {
        return false;
    }

    /**
     * Passes false, so the value is kept without telling listeners; an int such as 5 is boxed to
     * Integer 5 first.
     */
    protected void setItemIntProperty(final SettingsItem item, final int property, final int value) {
        store(item, property, Integer.valueOf(value), false);
    }

    public void setItemValueProperty(final SettingsItem item, final int property, final int value) {
        store(item, property, Integer.valueOf(value), true);
    }

    /**
     * Takes an int and stores an Integer with notification, exactly as setItemValueProperty does.
     */
    public void setItemFloatProperty(final SettingsItem item, final int property, final int value) {
        store(item, property, Integer.valueOf(value), true);
    }

    /**
     * Adds value as a listener of property on item via listen; removing it later through
     * setItemPointProperty needs the same listener object.
     */
    public void setItemObjectProperty(final SettingsItem item, final int property, final EventListener value) {
        listen(item, property, value);
    }

    public void setItemPointProperty(final SettingsItem item, final int property, final EventListener value) {
        unlisten(item, property, value);
    }

    /**
     * Reads back through intValue the Integer the setters stored for item and property.
     */
    public int getItemIntProperty(final SettingsItem item, final int property) {
        return intValue(item, property);
    }

    /**
     * The Context2 methods repeat the item ones, keyed by the context instead.
     */
    protected void setContextIntProperty(final Context2 context, final int property, final int value) {
        store(context, property, Integer.valueOf(value), false);
    }

    public void setContextValueProperty(final Context2 context, final int property, final int value) {
        store(context, property, Integer.valueOf(value), true);
    }

    public void setContextFloatProperty(final Context2 context, final int property, final int value) {
        store(context, property, Integer.valueOf(value), true);
    }

    public void setContextObjectProperty(final Context2 context, final int property, final EventListener value) {
        listen(context, property, value);
    }

    public void setContextPointProperty(final Context2 context, final int property, final EventListener value) {
        unlisten(context, property, value);
    }

    public int getContextIntProperty(final Context2 context, final int property) {
        return intValue(context, property);
    }

    protected void setInstanceIntProperty(final TypedObject object, final int property, final int value) {
        store(object, property, Integer.valueOf(value), false);
    }

    public int getInstanceIntProperty(final TypedObject object, final int property) {
        return intValue(object, property);
    }
}
