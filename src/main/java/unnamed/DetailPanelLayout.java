package unnamed;

/**
 * Descriptor of the detail panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class DetailPanelLayout extends PanelLayout
{
    public static final DetailPanelLayout INSTANCE = new DetailPanelLayout();

    private DetailPanelLayout()
    {
        super("detail_panel_layout", 0);
    }
}
