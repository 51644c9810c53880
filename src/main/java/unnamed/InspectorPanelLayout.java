package unnamed;

/**
 * Descriptor of the inspector panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class InspectorPanelLayout extends PanelLayout
{
    public static final InspectorPanelLayout INSTANCE = new InspectorPanelLayout();

    private InspectorPanelLayout()
    {
        super("inspector_panel_layout", 0);
    }
}
