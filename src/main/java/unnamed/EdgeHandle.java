package unnamed;

import com.drarovan.flt.widget.core.timeline.ClipLaneWidget;
import com.drarovan.ramona.core.DocumentObject;

/**
 * The handle on the left or right edge of a clip lane that resizes what it targets. The target is
 * the document object of the lane while it is attached, and none otherwise.
 */
public class EdgeHandle {
    private final boolean left;
    private final ClipLaneWidget owner;
    private Object target;

    public EdgeHandle(final boolean left, final ClipLaneWidget owner) {
        assert Assertions3.check(owner != null);
        this.left = left;
        this.owner = owner;
    }

    public boolean isLeft() {
        return left;
    }

    public ClipLaneWidget getOwner() {
        return owner;
    }

    public void setTarget(final DocumentObject target) {
        this.target = target;
    }

    /** Targets the referenced object; null clears the target. */
    public void setTarget(final ObjectReference reference) {
        this.target = reference;
    }

    /** The document object or reference being edited, or null when none is set. */
    public Object getTarget() {
        return target;
    }

    public boolean hasTarget() {
        return target != null;
    }

    /** The edge this handle edits. */
    public EditTarget getEditTarget() {
        return left ? EditTarget.START_EDGE : EditTarget.END_EDGE;
    }

    /** The edge that stays put while this one is dragged. */
    public EditAnchor getAnchor() {
        return EditAnchor.opposite(getEditTarget());
    }
}
