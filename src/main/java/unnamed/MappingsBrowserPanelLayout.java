/*
 * Singleton settings type for the mappings browser panel's layout. It names
 * PanelLayoutSettingsType as its super type and adds no settings of its own. It reports itself as
 * no engine type and creates a new MappingsBrowserLayout for each instance.
 */
package unnamed;

import java.util.List;

public class MappingsBrowserPanelLayout extends PanelLayoutSettingsType
{
    private MappingsBrowserPanelLayout()
    {
        super(NAME, SERIAL_ID);
    }

    @Override
    public void initSuperType()
    {
        setSuperType(PanelLayoutSettingsType.INSTANCE);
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
        return MappingsBrowserLayout.class;
    }

    protected MappingsBrowserLayout createSettings()
    {
        return new MappingsBrowserLayout();
    }

    @Override
    public boolean isEngineType()
    {
        return false;
    }

    @Override
    protected com.drarovan.ramona.core.TypedObject createInstance()
    {
        return createSettings();
    }

    private final static String NAME = "mappings_browser_panel_layout";
    private final static int SERIAL_ID = 2445;

    /**
     * The only instance, since the constructor is private.
     */
    public final static MappingsBrowserPanelLayout INSTANCE = new MappingsBrowserPanelLayout();

}
