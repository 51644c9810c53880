package unnamed;

/**
 * Descriptor of the toolbar panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class ToolbarPanelLayout extends PanelLayout
{
    public static final ToolbarPanelLayout INSTANCE = new ToolbarPanelLayout();

    private ToolbarPanelLayout()
    {
        super("toolbar_panel_layout", 0);
    }
}
