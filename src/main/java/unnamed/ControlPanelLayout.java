package unnamed;

/**
 * Descriptor of the control panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class ControlPanelLayout extends PanelLayout
{
    public static final ControlPanelLayout INSTANCE = new ControlPanelLayout();

    private ControlPanelLayout()
    {
        super("control_panel_layout", 0);
    }
}
