package unnamed;

/**
 * Descriptor of the clip panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class ClipPanelLayout extends PanelLayout
{
    public static final ClipPanelLayout INSTANCE = new ClipPanelLayout();

    private ClipPanelLayout()
    {
        super("clip_panel_layout", 0);
    }
}
