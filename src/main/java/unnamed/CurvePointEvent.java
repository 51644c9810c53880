package unnamed;

/**
 * A point of an automation or expression curve as an event of its timeline: the base of the
 * curve node kinds, so that the node a note is shown with is also the note's timed event (the
 * key NoteExpressionBehavior finds the note by).
 */
public abstract class CurvePointEvent extends TimedEvent implements CurveNode {

    protected CurvePointEvent() {
    }

    /** The point is reached: those observing it hear its value. */
    @Override
    protected void apply() {
        notifyChange("value", this, Double.valueOf(getValue((Expr) null)));
    }
}
