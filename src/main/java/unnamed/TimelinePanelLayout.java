package unnamed;

/**
 * Descriptor of the timeline panel layout, one of the panel layouts the "float_profile" module registers (id 0:
 * found by name alone).
 */
public class TimelinePanelLayout extends PanelLayout
{
    public static final TimelinePanelLayout INSTANCE = new TimelinePanelLayout();

    private TimelinePanelLayout()
    {
        super("timeline_panel_layout", 0);
    }
}
