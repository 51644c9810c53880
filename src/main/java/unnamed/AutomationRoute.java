package unnamed;

/**
 * The route of an automation lane into a track's lane group: the lane, and the lane node of the
 * group that shows the lane's automation (the one found for the lane's locator).
 */
public final class AutomationRoute {

    private final AutomationLane lane;
    private final ExpressionLaneNode node;

    public AutomationRoute(final AutomationLane lane, final ExpressionLaneNode node) {
        this.lane = lane;
        this.node = node;
    }

    public AutomationLane getLane() {
        return lane;
    }

    public ExpressionLaneNode getNode() {
        return node;
    }
}
