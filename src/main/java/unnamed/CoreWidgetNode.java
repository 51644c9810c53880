package unnamed;

/**
 * A node of the tabbed dashboard widget: the object whose type is TabbedDashboardWidget.
 */
public class CoreWidgetNode extends ExprBase {

    public CoreWidgetNode() {
    }
}
