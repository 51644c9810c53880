package unnamed;

/**
 * A drag that selects within its target, the navigator or widget it was started for.
 */
public class SelectionDragInteraction extends AbstractDragInteraction {

    private final Object target;

    public SelectionDragInteraction(final Object target) {
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }
}
