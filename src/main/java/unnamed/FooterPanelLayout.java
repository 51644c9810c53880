package unnamed;

/**
 * Descriptor of the footer panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class FooterPanelLayout extends PanelLayout
{
    public static final FooterPanelLayout INSTANCE = new FooterPanelLayout();

    private FooterPanelLayout()
    {
        super("footer_panel_layout", 0);
    }
}
