/*
 * An undoable action that scales the timing of selected gigs, owner group by owner group. Each
 * apply entry point first looks up the project of the selection. It then opens a dispatch handler
 * and, only when begin returns true, runs the grouped scaling and then finish. groupByOwner maps
 * each GroupOwner to the selected items that target it, and both scaleGroups variants walk that
 * map. Cost helpers find the cheapest gig and test whether a selection fits a bound, and
 * removeMuted drops muted gigs.
 */
package unnamed;

import com.drarovan.ramona.core.DispatchHandler;
import com.drarovan.ramona.core.Gig;
import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ScaleContext;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ScaleTimeAction extends ActionBase {
    static final boolean ASSERT = ScaleTimeAction.class.desiredAssertionStatus();

    @Override
    protected List removeMuted(final List list) {
        // A first pass only looks for a muted gig, so when none is found the caller's list is
        // returned as is, without a copy.
        boolean b = false;
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (this.getGigState((Gig) iterator.next()).isMuted()) {
                b = true;
            }
        }
        if (b) {
            // Only the copy is filtered, so the caller's list stays unchanged; for example [a,
            // muted b, c] yields a new list [a, c].
            final ArrayList<Gig> list2 = new ArrayList<Gig>(list);
            final Iterator<Gig> iterator2 = list2.iterator();
            while (iterator2.hasNext()) {
                if (this.getGigState(iterator2.next()).isMuted()) {
                    iterator2.remove();
                }
            }
            return list2;
        }
        return list;
    }
    
    public GigState getGigState(final Gig gig) {
        // The superclass result must be a GigState, or the cast throws.
        return (GigState)super.toGigState(gig);
    }
    
    @Override
    public Collection selectGigs(final Collection collection) {
        return super.selectGigs(collection);
    }
    
    @Override
    public double getGigCost(final Gig gig) {
        // Every gig passed in must be a TreeItem.
        return ((TreeItem)gig).getCost();
    }
    
    public Gig findCheapestGig(final Collection collection) {
        // A gig wins only with a strictly lower cost, so ties keep the first one seen. An empty
        // collection, or one where every cost is Double.MAX_VALUE or NaN, returns null.
        double n = Double.MAX_VALUE;
        Object o = null;
        for (final Gig gig : (Collection<Gig>) collection) {
            final double gigCost = this.getGigCost(gig);
            if (gigCost < n) {
                n = gigCost;
                o = gig;
            }
        }
        return (Gig)o;
    }
    
    public double minCost(final Collection collection) {
        // The collection must yield a cheapest gig; otherwise null reaches getGigCost, and getCost
        // is called on null.
        return this.getGigCost(this.findCheapestGig(collection));
    }
    
    public double getExtraCost() {
        return 0.0;
    }
    
    @Override
    public boolean fitsWithin(final Collection collection, final double n, final double n2) {
        // Example: a minimum cost of 3.0 with n 2.0 gives true for n2 5.0 and false for n2 5.5.
        return this.minCost(collection) + n >= n2;
    }
    
    @Override
    protected void applyScaleRange(final ScaleContext scaleContext, final ModuleRegistry moduleRegistry) {
        super.applyScaleRange(scaleContext, moduleRegistry);
        scaleContext.configure(moduleRegistry, 25, 38);
    }
    
    @Override
    protected void applyScaleSteps(final ScaleContext scaleContext, final StepList list) {
        super.applyScaleSteps(scaleContext, list);
        final int steps = this.getSteps();
        // With assertions on, the step item at index steps must match the item at index 25, the
        // value that applyScaleRange passes in the same position.
        if (ScaleTimeAction.ASSERT && !Asserts.isTrue(list.getItem(steps).matches((Target2)list.getItem(25)))) {
            throw new AssertionError();
        }
        scaleContext.configure(list, steps, 38);
    }
    
    @Override
    public final void applyScale(final Collection collection, final double n, final double n2, final RenderSink renderSink) {
        final Project project = this.getProject(collection);
        // A selection without a project does nothing, and no handler is created.
        if (project != null) {
            final DispatchHandler collectionDispatchHandler = new CollectionDispatchHandler(this, project, collection);
            // finish runs only after begin has returned true and scaleGroups has returned.
            if (collectionDispatchHandler.begin(project, this.resolveTarget(collection))) {
                // Apart from the handler type, the only difference from applyUnscaled is this
                // flag, which is true here and false there.
                this.scaleGroups(collection, n, n2, true, renderSink);
                collectionDispatchHandler.finish();
            }
        }
    }
    
    @Override
    public final void applyUnscaled(final Collection collection, final double n, final double n2, final RenderSink renderSink) {
        final Project project = this.getProject(collection);
        if (project != null) {
            final DispatchHandler unscaledDispatchHandler = new UnscaledDispatchHandler(this, project, collection);
            if (unscaledDispatchHandler.begin(project, this.resolveTarget(collection))) {
                this.scaleGroups(collection, n, n2, false, renderSink);
                unscaledDispatchHandler.finish();
            }
        }
    }
    
    protected void scaleGroups(final Collection collection, final double n, final double n2, final boolean b, final RenderSink renderSink) {
        // Each owner gets one call with all of its items, but owners come in HashMap iteration
        // order, so the order across owners is not defined.
        for (final Map.Entry entry : (Set<Map.Entry>) this.groupByOwner(collection).entrySet()) {
            ((GroupOwner) entry.getKey()).scaleItems((List) entry.getValue(), n, n2, b);
        }
    }
    
    protected final Map groupByOwner(final Collection collection) {
        // Only the gigs returned by selectGigs are grouped. Each must be a TreeItem whose target
        // is a GroupOwner, or a cast throws.
        final ArrayList<TreeItem> list = new ArrayList<TreeItem>(this.selectGigs(collection));
        final HashMap<GroupOwner, List<TreeItem>> hashMap = new HashMap<GroupOwner, List<TreeItem>>();
        for (final TreeItem item : list) {
            final GroupOwner groupOwner = (GroupOwner)item.getTarget();
            List<TreeItem> list2 = hashMap.get(groupOwner);
            if (list2 == null) {
                list2 = new ArrayList<TreeItem>();
                hashMap.put(groupOwner, list2);
            }
            // With assertions on, an item that appears twice in the selection fails here.
            if (ScaleTimeAction.ASSERT && !Asserts.isTrue(!list2.contains(item))) {
                throw new AssertionError();
            }
            list2.add(item);
        }
        return hashMap;
    }
    
    protected void visitTarget(final MessageWriter messageWriter, final Project project, final Collection collection) {
        if (ScaleTimeAction.ASSERT && !Asserts.isTrue(messageWriter != null)) {
            throw new AssertionError();
        }
        if (ScaleTimeAction.ASSERT && !Asserts.isTrue(project != null)) {
            throw new AssertionError();
        }
        if (ScaleTimeAction.ASSERT && !Asserts.isTrue(collection != null)) {
            throw new AssertionError();
        }
        // Target ids are written in selection order. At the first item with no target, or owned by
        // another project, the writer is ended and the loop stops, so later items are not written.
        // If every item qualifies, end is not called here.
        for (final TimedEvent timedEvent : (Collection<TimedEvent>) this.selectGigs(collection)) {
            final TargetRef target = timedEvent.getTarget();
            if (target != null && project == timedEvent.findOwner(Project.class)) {
                messageWriter.write(target.getId());
            }
            else {
                messageWriter.end();
                return;
            }
        }
    }
    
    @Override
    public final void applyScaleWithOffset(final Collection collection, final double n, final double n2, final double n3, final RenderSink renderSink) {
        // Preconditions, checked only with assertions on: a non-empty collection, n2 strictly
        // below n3, and canApply returning true.
        if (ScaleTimeAction.ASSERT && !Asserts.isTrue(!collection.isEmpty())) {
            throw new AssertionError();
        }
        if (ScaleTimeAction.ASSERT && !Asserts.isTrue(n2 < n3)) {
            throw new AssertionError();
        }
        if (ScaleTimeAction.ASSERT && !Asserts.isTrue(this.canApply(collection, renderSink))) {
            throw new AssertionError();
        }
        final Project project = this.getProject(collection);
        if (project != null) {
            final DispatchHandler offsetDispatchHandler = new OffsetDispatchHandler(this);
            // Unlike the other entry points, this handler is opened with the describeAction text
            // instead of resolveTarget.
            if (offsetDispatchHandler.begin(project, this.describeAction(collection))) {
                this.scaleGroupsWithOffset(collection, n, n2, n3, renderSink);
                offsetDispatchHandler.finish();
                if (renderSink != null) {
                    // The sink gets n2 and the quantized point at fraction n of the span; for
                    // example n2 2.0, n3 6.0 and n 0.5 give 2.0 + 4.0 × 0.5 = 4.0 before
                    // quantizing.
                    renderSink.accept(n2, BeatMath.quantize(n2 + (n3 - n2) * n));
                }
            }
        }
    }
    
    protected void scaleGroupsWithOffset(final Collection collection, final double n, final double n2, final double n3, final RenderSink renderSink) {
        for (final Map.Entry entry : (Set<Map.Entry>) this.groupByOwner(collection).entrySet()) {
            ((GroupOwner) entry.getKey()).scaleItems((List) entry.getValue(), n, n2);
        }
    }
    
    public String describeAction(final Collection collection) {
        // One space joins the translated name and the selection text; String.valueOf turns a null
        // translation into the text null.
        return String.valueOf(Scheduler2.translate("action.Scale time.name")) + " " + this.describeSelection(collection);
    }
    
    @Override
    public boolean supportsUndo() {
        return true;
    }
    
    @Override
    public boolean canApply(final Collection collection, final RenderCheck renderCheck) {
        return true;
    }
    
    @Override
    protected double getMaxDuration(final TimedEvent timedEvent) {
        // Every event gets the same fixed maximum, whatever its content.
        return 288000.0;
    }
    
    @Override
    public TimedEvent toGigState(final Gig gig) {
        // This goes through getGigState to the superclass mapping, so the override never calls
        // itself.
        return this.getGigState(gig);
    }
}
