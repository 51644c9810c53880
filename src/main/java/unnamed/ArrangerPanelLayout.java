package unnamed;

/**
 * Descriptor of the arranger panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class ArrangerPanelLayout extends PanelLayout
{
    public static final ArrangerPanelLayout INSTANCE = new ArrangerPanelLayout();

    private ArrangerPanelLayout()
    {
        super("arranger_panel_layout", 0);
    }
}
