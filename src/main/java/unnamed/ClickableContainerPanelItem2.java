/*
 * Singleton type descriptor for clickable container panel items with PanelItemWidgetType as its
 * super type. It reports ScriptablePanel as its instance class and builds a new ScriptablePanel
 * for both createWidget and createInstance. It adds no settings beyond the inherited ones. It
 * keeps one lazily built parameter in a static field that every createSetting call returns.
 */
package unnamed;

import java.util.List;

public class ClickableContainerPanelItem2 extends PanelItemWidgetType
{
    private ClickableContainerPanelItem2()
    {
        super(NAME, SERIAL_ID);
    }

    @Override
    public void initSuperType()
    {
        setSuperType(PanelItemWidgetType.INSTANCE);
    }

    @Override
    protected void collectSettings(final List settings)
    {
        super.collectSettings(settings);
    }
    @Override
    public void initialize()
    {
        super.initialize();
    }

    @Override
    public Class getInstanceClass()
    {
        return ScriptablePanel.class;
    }

    protected ScriptablePanel createPanel()
    {
        return new ScriptablePanel();
    }
    
    @Override
    public String getCategoryPath()
    {
        return "core/device/panel";
    }

    @Override
    public Parameter3 createSetting()
    {
        // Built on the first call only; later calls return the same object.
        if (ms_orderIndex == null) {
            ms_orderIndex = new BasicParameter(
                    "container_item",
                    8919,
                    INSTANCE,
                    "float_core.clickable_container_panel_item",
                    "container_item",
                    false,
                    264);
            // The attribute is set as part of the one-time build, so every caller gets the
            // parameter already flagged.
            ms_orderIndex.setAttribute("not_engine", true);
        }
        assert Assertions2.check(ms_orderIndex != null);
        return ms_orderIndex;
    }

    @Override
    protected PanelItemWidget createWidget()
    {
        return createPanel();
    }

    @Override
    protected com.drarovan.ramona.core.TypedObject createInstance()
    {
        return createPanel();
    }

    private final static String NAME = "clickable_container_panel_item_widget";
    private final static int SERIAL_ID = 3406;

    public final static ClickableContainerPanelItem2 INSTANCE = new ClickableContainerPanelItem2();

    /**
     * Its null initializer runs after INSTANCE is constructed; the field is filled only by
     * createSetting.
     */
    private static Parameter3 ms_orderIndex = null;

}
