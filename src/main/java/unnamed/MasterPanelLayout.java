package unnamed;

/**
 * Descriptor of the master panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class MasterPanelLayout extends PanelLayout
{
    public static final MasterPanelLayout INSTANCE = new MasterPanelLayout();

    private MasterPanelLayout()
    {
        super("master_panel_layout", 0);
    }
}
