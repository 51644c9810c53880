package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ProcessorHost;
import com.drarovan.ramona.core.ProductDefinition;
import com.drarovan.ramona.core.UnsupportedEditException;
import com.drarovan.ramona.undo.UndoContext;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of containers of timed events.
 */
public abstract class TimedEventContainer extends com.drarovan.ramona.core.Group {
    public abstract Expr getValueExpression();
    public abstract void offsetTime(double toTimeOffset);
    protected abstract void replaceEvents(double[] time, double[] value, double[] slope, RenderSink renderObject);
    protected abstract void updateEvents(double[] time, double[] newTime, double[] value);
    public abstract PresetSlot getValueSettings();
    public abstract double valueAt(double time, boolean firstPoint);
    public void insertEventAt(TimedEvent event, int index) {
    }

    public void removeEventAt(TimedEvent event, int index, boolean flag) {
    }

    protected void onEventsChanged() {
    }

    protected abstract void insertTime(double start, double end, boolean flag, InsertTimeContext context);
    protected abstract void onCopyRange(double start, double end);
    public abstract void flattenRange(double startTime, double endTime, LaneFilter filter, TempoMap tempoMap);
    public abstract void splitAt(double time, double endTime, RenderSink sink, OwnerReference owner, ClipElement clip);
    protected abstract void simplify(double start, double end);
    protected abstract void simplifyWithTolerance(double start, double end, double tolerance);
    protected void updateDragOffset(double offset) {
    }

    public abstract boolean isReadOnly();
    protected void endDrag(Collection events) {
    }

    public abstract boolean isContinuous();
    public abstract boolean isLooped();
    public abstract void dragEvents(List events, double offset);
}
