package unnamed;

/**
 * Owns registered actions for a target that shows their state; the target is refreshed when the
 * processor behind the actions changes.
 */
public class ActionOwner {

    final Presenter target;

    public ActionOwner(final Presenter target) {
        this.target = target;
    }
}
