package unnamed;

/**
 * Descriptor of the session panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class SessionPanelLayout extends PanelLayout
{
    public static final SessionPanelLayout INSTANCE = new SessionPanelLayout();

    private SessionPanelLayout()
    {
        super("session_panel_layout", 0);
    }
}
