package unnamed;

/**
 * Descriptor of the floating panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class FloatingPanelLayout extends PanelLayout
{
    public static final FloatingPanelLayout INSTANCE = new FloatingPanelLayout();

    private FloatingPanelLayout()
    {
        super("floating_panel_layout", 0);
    }
}
