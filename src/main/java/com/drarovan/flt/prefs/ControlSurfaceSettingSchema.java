/*
 * Describes the properties of a control-surface preference setting and routes reads and writes of
 * them by numeric key: 5085 category, 5086 label, 5271 is_enabled and 5272 is_visible. One shared
 * INSTANCE builds the four parameter descriptors lazily into static fields and lists them in
 * addProperties. Each accessor switches on the key, handles its own keys on the
 * ControlSurfaceSetting and passes any other key to the base class. The Context2 overloads cast
 * their argument and forward it to the typed overload of the same name, so a context that is not a
 * ControlSurfaceSetting throws ClassCastException.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import com.drarovan.ramona.core.Context2;

import unnamed.Assertions;
import unnamed.BoolSetting;
import unnamed.Device2;
import unnamed.EventListener;
import unnamed.StringParameter;

public class ControlSurfaceSettingSchema
        extends Device2
{
    protected ControlSurfaceSettingSchema(final String schemaKey, final int id)
    {
        super(schemaKey, id);
    }

    @Override
    public void refresh()
    {
        // Registers under the key read from this schema's descriptor.
        register(getDescriptorRef().getDescriptor().getKey());
    }

    @Override
    protected void addProperties(final List list)
    {
        super.addProperties(list);
        addProperty(getCategoryProperty(), list);
        addProperty(getLabelProperty(), list);
        addProperty(getEnabledProperty(), list);
        addProperty(getVisibleProperty(), list);
        // Besides the four descriptors, the list gets a not_engine flag set to true.
        addProperty("not_engine", Boolean.TRUE);
    }

    @Override
    public void reset()
    {
        super.reset();
    }

    @Override
    public Class getSettingClass()
    {
        return ControlSurfaceSetting.class;
    }

    public StringParameter getCategoryProperty()
    {
        if (categoryProperty == null)
        {
            // Built on first call with INSTANCE as owner; key 5085 must match the category cases
            // in the string accessors below.
            categoryProperty = new StringParameter("category", 5085, INSTANCE, null, null, 0, 0x7fffffff, 0x108);
        }
        assert Assertions.check(categoryProperty != null);
        return categoryProperty;
    }

    public StringParameter getLabelProperty()
    {
        if (labelProperty == null)
        {
            // Key 5086 ties this descriptor to the label cases of every label accessor below.
            labelProperty = new StringParameter("label", 5086, INSTANCE, null, null, 0, 0x7fffffff, 0x18a);
        }
        assert Assertions.check(labelProperty != null);
        return labelProperty;
    }

    public BoolSetting getEnabledProperty()
    {
        if (enabledProperty == null)
        {
            // Defaults to true; key 5271 is the enabled case of the boolean accessors.
            enabledProperty = new BoolSetting("is_enabled", 5271, INSTANCE, true, 0x18a);
        }
        assert Assertions.check(enabledProperty != null);
        return enabledProperty;
    }

    public BoolSetting getVisibleProperty()
    {
        if (visibleProperty == null)
        {
            // Defaults to true; key 5272 is the visible case of the boolean accessors.
            visibleProperty = new BoolSetting("is_visible", 5272, INSTANCE, true, 0x18a);
        }
        assert Assertions.check(visibleProperty != null);
        return visibleProperty;
    }

    protected void setStringProperty(final ControlSurfaceSetting setting, final int keyId, final String value)
    {
        assert Assertions.check(setting != null);
        assert Assertions.check(keyId != 0);
        // Writes the fields directly, not through the setting's setters; any other key, unknown
        // ones included, goes to the base class.
        switch (keyId)
        {
            default:
                super.setStringProperty(setting, keyId, value);
                break;

            case 5085:
                setting.category = value;
                break;

            case 5086:
                setting.label = value;
                break;
        }
    }

    public String getStringProperty(final ControlSurfaceSetting setting, final int keyId)
    {
        assert Assertions.check(setting != null);
        assert Assertions.check(keyId != 0);
        // Reads go through the setting's getters, while setStringProperty writes the fields
        // directly.
        switch (keyId)
        {
            default:
                return super.getStringProperty(setting, keyId);

            case 5085:
                return setting.getCategory();

            case 5086:
                return setting.getLabel();
        }
    }

    public void setLabelText(final ControlSurfaceSetting setting, final int keyId, final String label)
    {
        assert Assertions.check(setting != null);
        assert Assertions.check(keyId != 0);
        // Only the label key is handled here; category (5085) falls through to the base class, as
        // in the other label-only methods below.
        switch (keyId)
        {
            default:
                super.setLabelText(setting, keyId, label);
                break;

            case 5086:
                setting.setLabel(label);
                break;
        }
    }

    public void setDisplayText(final ControlSurfaceSetting setting, final int keyId, final String text)
    {
        assert Assertions.check(setting != null);
        assert Assertions.check(keyId != 0);
        switch (keyId)
        {
            default:
                super.setDisplayText(setting, keyId, text);
                break;

            case 5086:
                setting.setDisplayText(text);
                break;
        }
    }

    public void setLabelValue(final ControlSurfaceSetting setting, final int keyId, final EventListener expr)
    {
        assert Assertions.check(setting != null);
        assert Assertions.check(keyId != 0);
        switch (keyId)
        {
            default:
                super.setLabelValue(setting, keyId, expr);
                break;

            case 5086:
                setting.bindLabelValue(expr);
                break;
        }
    }

    public void setLabelBinding(final ControlSurfaceSetting setting, final int keyId, final EventListener listener)
    {
        assert Assertions.check(setting != null);
        assert Assertions.check(keyId != 0);
        switch (keyId)
        {
            default:
                super.setLabelBinding(setting, keyId, listener);
                break;

            case 5086:
                setting.bindLabel(listener);
                break;
        }
    }

    protected void setBooleanProperty(final ControlSurfaceSetting setting, final int keyId, final boolean value)
    {
        assert Assertions.check(setting != null);
        assert Assertions.check(keyId != 0);
        // Direct field writes for both flags; setFlag, setFlagValue, setFlagBinding and
        // setFlagExpression below reach the same two keys through different methods of the
        // setting.
        switch (keyId)
        {
            default:
                super.setBooleanProperty(setting, keyId, value);
                break;

            case 5271:
                setting.enabled = value;
                break;

            case 5272:
                setting.visible = value;
                break;
        }
    }

    public boolean getBooleanProperty(final ControlSurfaceSetting setting, final int keyId)
    {
        assert Assertions.check(setting != null);
        assert Assertions.check(keyId != 0);
        // Reads go through isEnabled and isVisible, not the fields that setBooleanProperty writes.
        switch (keyId)
        {
            default:
                return super.getBooleanProperty(setting, keyId);

            case 5271:
                return setting.isEnabled();

            case 5272:
                return setting.isVisible();
        }
    }

    public void setFlag(final ControlSurfaceSetting setting, final int keyId, final boolean flag)
    {
        assert Assertions.check(setting != null);
        assert Assertions.check(keyId != 0);
        switch (keyId)
        {
            default:
                super.setFlag(setting, keyId, flag);
                break;

            case 5271:
                setting.setEnabled(flag);
                break;

            case 5272:
                setting.setVisible(flag);
                break;
        }
    }

    public void setFlagValue(final ControlSurfaceSetting setting, final int keyId, final boolean value)
    {
        assert Assertions.check(setting != null);
        assert Assertions.check(keyId != 0);
        switch (keyId)
        {
            default:
                super.setFlagValue(setting, keyId, value);
                break;

            case 5271:
                setting.applyEnabled(value);
                break;

            case 5272:
                setting.applyVisible(value);
                break;
        }
    }

    public void setFlagBinding(final ControlSurfaceSetting setting, final int keyId, final EventListener listener)
    {
        assert Assertions.check(setting != null);
        assert Assertions.check(keyId != 0);
        switch (keyId)
        {
            default:
                super.setFlagBinding(setting, keyId, listener);
                break;

            case 5271:
                setting.bindEnabled(listener);
                break;

            case 5272:
                setting.bindVisible(listener);
                break;
        }
    }

    public void setFlagExpression(final ControlSurfaceSetting setting, final int keyId, final EventListener expr)
    {
        assert Assertions.check(setting != null);
        assert Assertions.check(keyId != 0);
        switch (keyId)
        {
            default:
                super.setFlagExpression(setting, keyId, expr);
                break;

            case 5271:
                setting.enabledExpression(expr);
                break;

            case 5272:
                setting.visibleExpression(expr);
                break;
        }
    }

    @Override
    public void setLabelBinding(final Context2 context, final int keyId, final EventListener listener)
    {
        // Cast and forward; the typed overload does the key dispatch.
        setLabelBinding((ControlSurfaceSetting) context, keyId, listener);
    }

    @Override
    public void setLabelValue(final Context2 context, final int keyId, final EventListener value)
    {
        setLabelValue((ControlSurfaceSetting) context, keyId, value);
    }

    @Override
    public void setDisplayText(final Context2 context, final int keyId, final String label)
    {
        setDisplayText((ControlSurfaceSetting) context, keyId, label);
    }

    @Override
    public void setLabelText(final Context2 context, final int keyId, final String label)
    {
        setLabelText((ControlSurfaceSetting) context, keyId, label);
    }

    @Override
    protected void setStringProperty(final Context2 context, final int keyId, final String value)
    {
        setStringProperty((ControlSurfaceSetting) context, keyId, value);
    }

    @Override
    public String getStringProperty(final Context2 context, final int keyId)
    {
        return getStringProperty((ControlSurfaceSetting) context, keyId);
    }

    @Override
    public void setFlagExpression(final Context2 context, final int keyId, final EventListener expr)
    {
        setFlagExpression((ControlSurfaceSetting) context, keyId, expr);
    }

    @Override
    public void setFlagBinding(final Context2 context, final int keyId, final EventListener listener)
    {
        setFlagBinding((ControlSurfaceSetting) context, keyId, listener);
    }

    @Override
    public void setFlagValue(final Context2 context, final int keyId, final boolean value)
    {
        setFlagValue((ControlSurfaceSetting) context, keyId, value);
    }

    @Override
    public void setFlag(final Context2 context, final int keyId, final boolean flag)
    {
        setFlag((ControlSurfaceSetting) context, keyId, flag);
    }

    @Override
    protected void setBooleanProperty(final Context2 context, final int keyId, final boolean value)
    {
        setBooleanProperty((ControlSurfaceSetting) context, keyId, value);
    }

    @Override
    public boolean getBooleanProperty(final Context2 context, final int keyId)
    {
        return getBooleanProperty((ControlSurfaceSetting) context, keyId);
    }

    /**
     * Static initializers run in declaration order, so INSTANCE is constructed before the four
     * fields below get their null initializers; the getters create the descriptors later and pass
     * INSTANCE as owner.
     */
    public static final ControlSurfaceSettingSchema INSTANCE = new ControlSurfaceSettingSchema();
    private static StringParameter categoryProperty = null;
    private static StringParameter labelProperty = null;
    private static BoolSetting enabledProperty = null;
    private static BoolSetting visibleProperty = null;

    /**
     * Private, so INSTANCE is the one schema built directly here; subclasses use the protected
     * constructor.
     */
    private ControlSurfaceSettingSchema()
    {
        super("control_surface_preference_setting", 1340);
    }
}
