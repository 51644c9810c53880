package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.DocumentNode;
import com.drarovan.ramona.core.Gig;
import java.util.List;

/**
 * Base of elements made of timed points.
 */
public abstract class TimedElementBase extends Group {

    public abstract DocumentNode attachChild(CurveNode node, OwnerReference owner, ClipElement clip, boolean append);

    protected abstract boolean acceptsTarget(EventProperty y, Gig target);

    public abstract double getMinValue();

    public void removeSpan(RangeValue measure, ElementFactory simulationConfig, double someDouble) {
    }

    public abstract void addPoint(double someTick, double someDouble, double someDouble2, int someInt, RenderSink onz);

    public abstract void updatePoint(double someTick, double someDouble, double someDouble2, int someInt);

    protected abstract PointEditCommand createPoint(double someTick, double defaultValue);

    public void onBoundsChanged(TimedEvent span) {
    }

    protected abstract List collectItems(TrackHeaderSource intersection, OwnerReference owner);

    public abstract void onDetach();

    public abstract AutomationEnvelope asCopy();

    public abstract void removeSpan(RangeValue measure);
}
