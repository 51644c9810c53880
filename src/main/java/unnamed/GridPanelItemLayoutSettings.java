/*
 * Singleton settings type for the grid layout of panel items, with GridItemLayout as its instance
 * class. It adds two int settings, x and y, with property ids 6215 and 6216, each built once and
 * kept in a static field. Every read or write of a layout goes through a switch on an integer
 * property id. Ids 6215 to 6218 map to x, y, width and height, and any other id goes to the
 * superclass's item method. The item, instance and context overrides only cast their argument to
 * GridItemLayout and forward to the matching typed method, so all three routes share the same
 * switches.
 */
package unnamed;

import java.util.List;

public class GridPanelItemLayoutSettings extends PanelItemLayoutSettingsType
{
    private GridPanelItemLayoutSettings()
    {
        super(NAME, SERIAL_ID);
    }

    @Override
    public void initSuperType()
    {
        setSuperType(PanelItemLayoutSettingsType.INSTANCE);
    }

    @Override
    protected void collectSettings(final List settings)
    {
        // Inherited settings go into the list first; x and y are appended after them.
        super.collectSettings(settings);
        addSetting(getXSetting(), settings);
        addSetting(getYSetting(), settings);
        // The attribute is set on this type object each time settings are collected, not on the
        // settings themselves.
        setAttribute("not_engine", true);
    }
    @Override
    public void initialize()
    {
        super.initialize();
    }

    @Override
    public Class getInstanceClass()
    {
        return GridItemLayout.class;
    }

    protected GridItemLayout createSettings()
    {
        return new GridItemLayout();
    }

    @Override
    public boolean isSettingsType()
    {
        return true;
    }

    public GridItemLayout getSettings()
    {
        // Returns the shared default layout from GridItemLayout instead of building one;
        // getDefaultInstance hands out this same object.
        return GridItemLayout.getDefault();
    }

    @Override
    public boolean isEngineType()
    {
        return false;
    }
    
    @Override
    public String getCategoryPath()
    {
        return "device/panel/layout_settings";
    }

    private final static String NAME = "grid_panel_item_layout_settings";
    private final static int SERIAL_ID = 1694;


    public IntSetting getXSetting()
    {
        // Built on first call and reused; it carries id 6215, the id the switches below use for x,
        // and its last two arguments span the whole int range.
        if (ms_xSetting == null) {
            ms_xSetting = new IntSetting(
                    "x",
                    6215,
                    INSTANCE, 0,394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert FloatCore.isCodeGenEnabled(ms_xSetting != null);
        return ms_xSetting;
    }

    public IntSetting getYSetting()
    {
        // Same scheme as x, with id 6216, the id the switches use for y.
        if (ms_ySetting == null) {
            ms_ySetting = new IntSetting(
                    "y",
                    6216,
                    INSTANCE, 0,394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert FloatCore.isCodeGenEnabled(ms_ySetting != null);
        return ms_ySetting;
    }

    /**
     * Assigns the public fields directly, without the setters that setValueProperty uses; for
     * example property 6217 with value 40 stores 40 in object.width. Width and height (6217, 6218)
     * are handled here although collectSettings adds no setting for them.
     */
    protected void setIntProperty(GridItemLayout object, int property, int value)
    {
        assert FloatCore.isCodeGenEnabled(object != null);
        // Property 0 is rejected only while assertions are on; otherwise it falls through to the
        // default branch like any unknown id.
        assert FloatCore.isCodeGenEnabled(property != 0);
        switch (property) 
        {            
            case 6215:
                object.x = value;
                break;            
            case 6216:
                object.y = value;
                break;            
            case 6217:
                object.width = value;
                break;            
            case 6218:
                object.height = value;
                break;            
            default:
                // Calling super directly reaches the superclass method, not this class's override,
                // so an unknown id does not loop back into this switch.
                super.setItemIntProperty(object, property, value);
        }
    }


    /**
     * Reads through the getters; id 14 yields the object's type id, and for example property 6216
     * yields getY().
     */
    public int getIntProperty(GridItemLayout object, final int property)
    {
        assert FloatCore.isCodeGenEnabled(object != null);
        assert FloatCore.isCodeGenEnabled(property != 0);
        switch (property) 
        {            
            case 14:
                return object.getTypeId();            
            case 6215:
                return object.getX();            
            case 6216:
                return object.getY();            
            case 6217:
                return object.getWidth();            
            case 6218:
                return object.getHeight();            
            default:
                return super.getItemIntProperty(object, property);
        }
    }


    /**
     * Unlike setIntProperty, this writes through setX, setY, setWidth and setHeight.
     */
    public void setValueProperty(GridItemLayout object, final int property, final int value)
    {
        assert FloatCore.isCodeGenEnabled(object != null);
        assert FloatCore.isCodeGenEnabled(property != 0);
        switch (property) 
        {            
            case 6215:
                object.setX(value);
                break;            
            case 6216:
                object.setY(value);
                break;            
            case 6217:
                object.setWidth(value);
                break;            
            case 6218:
                object.setHeight(value);
                break;            
            default:
                super.setItemValueProperty(object, property, value);
        }
    }


    /**
     * Routes the value to initX, initY, initWidth or initHeight for the matching id.
     */
    public void setFloatProperty(GridItemLayout object, final int property, final int value)
    {
        assert FloatCore.isCodeGenEnabled(object != null);
        assert FloatCore.isCodeGenEnabled(property != 0);
        switch (property) 
        {            
            case 6215:
                object.initX(value);
                break;            
            case 6216:
                object.initY(value);
                break;            
            case 6217:
                object.initWidth(value);
                break;            
            case 6218:
                object.initHeight(value);
                break;            
            default:
                super.setItemFloatProperty(object, property, value);
        }
    }


    /**
     * Adds the listener to the dimension the id selects; for example 6217 registers it with
     * addWidthListener.
     */
    public void setObjectProperty(GridItemLayout object, final int property, final EventListener value)
    {
        assert FloatCore.isCodeGenEnabled(object != null);
        assert FloatCore.isCodeGenEnabled(property != 0);
        switch (property) 
        {            
            case 6215:
                object.addXListener(value);
                break;            
            case 6216:
                object.addYListener(value);
                break;            
            case 6217:
                object.addWidthListener(value);
                break;            
            case 6218:
                object.addHeightListener(value);
                break;            
            default:
                super.setItemObjectProperty(object, property, value);
        }
    }


    /**
     * Removes the listener from the dimension the id selects, undoing a registration made through
     * setObjectProperty with the same id.
     */
    public void setPointProperty(GridItemLayout object, int property, EventListener value)
    {
        assert FloatCore.isCodeGenEnabled(object != null);
        assert FloatCore.isCodeGenEnabled(property != 0);
        switch (property) 
        {            
            case 6215:
                object.removeXListener(value);
                break;            
            case 6216:
                object.removeYListener(value);
                break;            
            case 6217:
                object.removeWidthListener(value);
                break;            
            case 6218:
                object.removeHeightListener(value);
                break;            
            default:
                super.setItemPointProperty(object, property, value);
        }
    }

    /**
     * These overrides only cast and forward; a SettingsItem that isn't a GridItemLayout throws
     * ClassCastException.
     */
    @Override
    public void setItemPointProperty(SettingsItem item, int property, EventListener value)
    {
        setPointProperty((GridItemLayout) item, property, value);
    }

    @Override
    public void setItemObjectProperty(SettingsItem item, int property, EventListener value)
    {
        setObjectProperty((GridItemLayout) item, property, value);
    }

    @Override
    public void setItemFloatProperty(SettingsItem item, int property, int value)
    {
        setFloatProperty((GridItemLayout) item, property, value);
    }

    @Override
    public void setItemValueProperty(SettingsItem item, int property, int value)
    {
        setValueProperty((GridItemLayout) item, property, value);
    }

    @Override
    public int getItemIntProperty(SettingsItem item, int property)
    {
        return getIntProperty((GridItemLayout) item, property);
    }

    @Override
    protected void setItemIntProperty(SettingsItem item, int property, int value)
    {
        setIntProperty((GridItemLayout) item, property, value);
    }

    /**
     * Instance access takes the same route as item access once the object is cast.
     */
    @Override
    protected void setInstanceIntProperty(com.drarovan.ramona.core.TypedObject object, int property, int value)
    {
        setIntProperty((GridItemLayout) object, property, value);
    }

    @Override
    public int getInstanceIntProperty(com.drarovan.ramona.core.TypedObject object, int property)
    {
        return getIntProperty((GridItemLayout) object, property);
    }

    @Override
    public com.drarovan.ramona.core.TypedObject getDefaultInstance()
    {
        return getSettings();
    }

    /**
     * Context access casts the Context2 to GridItemLayout and then uses the same switches.
     */
    @Override
    public void setContextPointProperty(com.drarovan.ramona.core.Context2 context, int property, EventListener value)
    {
        setPointProperty((GridItemLayout) context, property, value);
    }

    @Override
    public void setContextObjectProperty(com.drarovan.ramona.core.Context2 context, int property, EventListener value)
    {
        setObjectProperty((GridItemLayout) context, property, value);
    }

    @Override
    public void setContextFloatProperty(com.drarovan.ramona.core.Context2 context, int property, int value)
    {
        setFloatProperty((GridItemLayout) context, property, value);
    }

    @Override
    public void setContextValueProperty(com.drarovan.ramona.core.Context2 context, int property, int value)
    {
        setValueProperty((GridItemLayout) context, property, value);
    }

    @Override
    protected void setContextIntProperty(com.drarovan.ramona.core.Context2 context, int property, int value)
    {
        setIntProperty((GridItemLayout) context, property, value);
    }

    @Override
    public int getContextIntProperty(com.drarovan.ramona.core.Context2 context, int property)
    {
        return getIntProperty((GridItemLayout) context, property);
    }

    @Override
    protected com.drarovan.ramona.core.TypedObject createInstance()
    {
        return createSettings();
    }

    public final static GridPanelItemLayoutSettings INSTANCE = new GridPanelItemLayoutSettings();

    /**
     * Filled lazily by getXSetting and getYSetting and shared across all callers; these null
     * initializers run after INSTANCE is constructed.
     */
    private static IntSetting ms_xSetting = null;
    private static IntSetting ms_ySetting = null;

}
