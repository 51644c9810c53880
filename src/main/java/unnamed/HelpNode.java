package unnamed;

/**
 * The node of the dashboard help widget.
 */
public class HelpNode extends CoreWidgetNode {

    public HelpNode() {
    }
}
