package unnamed;

import java.util.List;
import com.drarovan.ramona.core.DispatchHandler;
import com.drarovan.ramona.core.Gig;
import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ScaleContext;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Base of actions.
 */
public abstract class ActionBase {

    public abstract void init();

    protected void addItems(List items) {
    }

    public void reset() {
    }

    public abstract Class getItemClass();

    public abstract String getKeyName();

    protected abstract List removeMuted(List list);

    public Collection selectGigs(Collection collection) {
        return null;
    }

    public abstract double getGigCost(Gig gig);

    public abstract boolean fitsWithin(Collection collection, double n, double n2);

    protected void applyScaleRange(ScaleContext scaleContext, ModuleRegistry moduleRegistry) {
    }

    protected void applyScaleSteps(ScaleContext scaleContext, StepList list) {
    }

    public abstract void applyScale(Collection collection, double n, double n2, RenderSink renderSink);

    public abstract void applyUnscaled(Collection collection, double n, double n2, RenderSink renderSink);

    public abstract void applyScaleWithOffset(Collection collection, double n, double n2, double n3, RenderSink renderSink);

    public abstract boolean supportsUndo();

    public abstract boolean canApply(Collection collection, RenderCheck renderCheck);

    protected abstract double getMaxDuration(TimedEvent timedEvent);

    public abstract TimedEvent toGigState(Gig gig);
}
