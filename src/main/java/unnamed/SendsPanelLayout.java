package unnamed;

/**
 * Descriptor of the sends panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class SendsPanelLayout extends PanelLayout
{
    public static final SendsPanelLayout INSTANCE = new SendsPanelLayout();

    private SendsPanelLayout()
    {
        super("sends_panel_layout", 0);
    }
}
