package unnamed;

/**
 * The base type of the settings of panel layouts; INSTANCE is the type every layout's settings
 * derive from.
 */
public class PanelLayoutSettingsType extends Device2 {

    public static final PanelLayoutSettingsType INSTANCE = new PanelLayoutSettingsType("panel_layout_settings", 0);

    protected PanelLayoutSettingsType(String name, int id) {
        super(name, id);
    }

    /**
     * Whether instances of the type live in the audio engine too.
     */
    public boolean isEngineType() {
        return false;
    }
}
