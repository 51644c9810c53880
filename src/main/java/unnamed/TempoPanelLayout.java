package unnamed;

/**
 * Descriptor of the tempo panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class TempoPanelLayout extends PanelLayout
{
    public static final TempoPanelLayout INSTANCE = new TempoPanelLayout();

    private TempoPanelLayout()
    {
        super("tempo_panel_layout", 0);
    }
}
