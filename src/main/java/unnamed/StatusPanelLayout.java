package unnamed;

/**
 * Descriptor of the status panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class StatusPanelLayout extends PanelLayout
{
    public static final StatusPanelLayout INSTANCE = new StatusPanelLayout();

    private StatusPanelLayout()
    {
        super("status_panel_layout", 0);
    }
}
