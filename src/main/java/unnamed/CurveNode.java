package unnamed;

import com.drarovan.ramona.core.CopyContext;
import com.drarovan.ramona.core.CopyMode;
import com.drarovan.ramona.core.DocumentNode;

/**
 * One point of an automation or expression curve: its time and value, and how it is copied and
 * interpolated towards the next point.
 */
public interface CurveNode extends DocumentNode, EventNode, ChainElement {

    double getTime();

    /** The node's position on its curve. */
    double getPosition();

    void setTime(double time);

    double getStart();

    double getValue(Expr expression);

    CurveNode duplicate();

    CurveNode copyNode();

    Object copy(CopyMode mode, CopyContext context);

    /** The point at the position between this point and the next one. */
    CurveNode interpolate(CurveNode next, double position, PresetSlot settings);

    /** The chain of nodes this one belongs to, or null. */
    NodeChain getChain();

    void setPathPosition(double position);

    DocumentNode attach(PaintTarget target, int index, boolean append);

    /** The curve drawn from this node for a note of the clip in an editor. */
    Object createCurve(EditorContext context, ClipElement clip, PaintTarget target, int index, boolean visible);
}
