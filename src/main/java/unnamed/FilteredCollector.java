/*
 * Collects groups that pass an ItemMatcher, narrowing them to Track2 items. A track passes only if
 * it carries a Project entry and has notes when notes mode is off, or audio when it is on. The
 * base collector's lane filter runs first, and the item filter runs only on what it accepts.
 * Counting hands the same item filter to a TypeMatcher, while collecting walks down through
 * TypedTreeGroup children to their leaves. Instances come from createFor, which attaches the
 * matcher before finishInit so the state check sees a configured collector.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

public class FilteredCollector extends BaseCollector
{

    /**
     * The matcher is attached before finishInit, so the state check runs on a collector that
     * already has its filter and has run its onAttached hook.
     */
    public static FilteredCollector createFor(final ItemMatcher matcher) {
        final FilteredCollector instance = new FilteredCollector();
        instance.attach(matcher);
        instance.finishInit();
        assert Asserts.verify(instance.isStateValid());
        return instance;
    }

    protected FilteredCollector() {
    }

    /**
     * The method is final so that the filter is always stored in the base before the onAttached
     * hook runs.
     */
    protected final void attach(final ItemMatcher filter) {
        super.setFilter(filter);
        onAttached();
    }

    @Override
    protected LaneFilter buildFilter() {
        final LaneFilter laneFilter = super.buildFilter();
        return (x) -> {
            // Every tested value is cast to both Context2 and TrackBase, so any other type passed
            // to this filter throws a ClassCastException.
            final Context2 trackCtx = (Context2) x;
            if (laneFilter.accepts(trackCtx)) {
                return buildItemFilter().accepts((TrackBase) trackCtx);
            }
            return false;
        };
    }

    protected LaneFilter buildItemFilter() {
        return (given) -> {
            final TrackBase trackBase = (TrackBase) given;
            if (trackBase instanceof Track2 && trackBase.getEntry(Project.class) != null) {
                final Track2 track = (Track2) trackBase;
                final boolean notesMode = isNotesMode();
                // A track with notes passes with notes mode off, and a track with audio passes
                // with it on. A track with both passes in either mode, and one with neither never
                // passes.
                if (track.hasNotes() && !notesMode) {
                    return true;
                }
                if (track.hasAudio() && notesMode) {
                    return true;
                }
            }
            return false;
        };
    }

    @Override
    protected boolean isAcceptedGig(final Group gig) {
        // Any group that is not a Track2 is rejected before the base class sees it.
        if (!(gig instanceof Track2)) {
            return false;
        }
        return super.isAcceptedGig(gig);
    }

    @Override
    protected int countMatches(final List work, final Group gig,
                               final ItemMatcher filter) {
        // The matcher must be a TypeMatcher and the group a TypedNode; otherwise the casts throw.
        final TypeMatcher tf = (TypeMatcher) filter;
        return tf.count((TypedNode) gig, work, buildItemFilter());
    }

    @Override
    protected void collectMatches(final List workList,
                                  final List toBeList, final Group gig, final ItemMatcher filter) {
        if (gig instanceof TypedTreeGroup) {
            final TypedTreeGroup group = (TypedTreeGroup) gig;
            // Nested tree groups recurse further, so only leaf nodes reach the base class's
            // collectMatches.
            for (final TypedNode child : (List<TypedNode>) group.getChildren()) {
                collectMatches(workList, toBeList, child, filter);
            }
        } else {
            super.collectMatches(workList, toBeList, gig, filter);
        }
    }
}
