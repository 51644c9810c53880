package unnamed;

/**
 * Descriptor of the browser panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class BrowserPanelLayout extends PanelLayout
{
    public static final BrowserPanelLayout INSTANCE = new BrowserPanelLayout();

    private BrowserPanelLayout()
    {
        super("browser_panel_layout", 0);
    }
}
