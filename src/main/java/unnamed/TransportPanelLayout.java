package unnamed;

/**
 * Descriptor of the transport panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class TransportPanelLayout extends PanelLayout
{
    public static final TransportPanelLayout INSTANCE = new TransportPanelLayout();

    private TransportPanelLayout()
    {
        super("transport_panel_layout", 0);
    }
}
