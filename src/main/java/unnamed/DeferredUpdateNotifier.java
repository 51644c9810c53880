/*
 * Watches a project's model and turns certain changes into one deferred rebuild of routable items.
 * Three kinds of change schedule a rebuild: atom changes or removals with ids 576, 2731 or 3002,
 * and every index change or insertion. Value changes alone do not. Each listener callback also
 * forwards to delegate when it is set. The pendingUpdate flag, shared by scheduleUpdate, the
 * scheduled task and checkPending, makes sure at most one rebuild is queued at a time.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class DeferredUpdateNotifier extends NotifierBase {
    /**
     * True from the moment a rebuild is queued until the queued task runs with a project still
     * present.
     */
    private boolean pendingUpdate;

    protected DeferredUpdateNotifier() {
    }

    protected final void init(RoutingContext context, Project doc) {
        super.initNotifier(context, doc);
        // afterInit runs only after the superclass has the routing context and project.
        afterInit();
    }

    @Override
    public void onValueChanged(ChangeEvent evt, Group obj, Object value) {
        super.onValueChanged(evt, obj, value);
        if (delegate != null) {
            delegate.onValueChanged(evt, obj, value);
        }
    }

    @Override
    public void onAtomChanged(Group obj, AtomObserver atom, Group old) {
        super.onAtomChanged(obj, atom, old);
        int atomKind = atom.getId();
        // Only these three atom ids trigger a rebuild, and other ids are just forwarded.
        if (atomKind == 576 || atomKind == 2731 || atomKind == 3002) {
            scheduleUpdate();
        }
        if (delegate != null) {
            delegate.onAtomChanged(obj, atom, old);
        }
    }

    @Override
    public void onAtomRemoved(Group obj, AtomObserver atom, Group old) {
        super.onAtomRemoved(obj, atom, old);
        int atomKind = atom.getId();
        if (atomKind == 576 || atomKind == 2731 || atomKind == 3002) {
            scheduleUpdate();
        }
        if (delegate != null) {
            delegate.onAtomRemoved(obj, atom, old);
        }
    }

    @Override
    public void onIndexChanged(Group obj, int oldIndex) {
        super.onIndexChanged(obj, oldIndex);
        scheduleUpdate();
    }

    @Override
    protected void onIndexInserted(Group obj, int index) {
        super.onIndexInserted(obj, index);
        scheduleUpdate();
    }

    // Coalesces repeated changes into a single deferred rebuild.
    private void scheduleUpdate() {
        Project doc = getProject();
        // Without a project nothing is queued. While a rebuild is pending, further changes add
        // nothing, so five changes in a row cause one flush.
        if (doc != null && !this.pendingUpdate) {
            this.pendingUpdate = true;
            UndoRegistry.schedule(doc, () -> {
                // If the project is gone when the task runs, neither the flag nor the flush is
                // touched.
                if (getProject() != null) {
                    // The flag is cleared before the flush, so changes the flush itself causes can
                    // queue a new rebuild.
                    this.pendingUpdate = false;
                    flushUpdate();
                }
            });
        }
    }

    @Override
    protected boolean checkPending(RoutingOutcome wp) {
        assert Asserts.check(wp == delegate);
        return this.pendingUpdate;
    }

    private void flushUpdate() {
        // Starts from a copy of this notifier's own entries, then each source appends its items.
        List<RoutableItem> result = new ArrayList<>(getEntries());
        for (Source source : getSources()) {
            source.collectInto(result);
        }
        // A non-empty result goes to the delegate, or to a new result built with a null context.
        // An empty result applies null even when a delegate exists.
        if (!result.isEmpty()) {
            if (delegate != null) {
                delegate.update((Collection<? extends RoutableItem>)result);
            } else {
                applyResult((ResultBase)((ResultImpl)ResultFactory.getInstance().create((RoutingContext)null, getProject(), result)));
            }
        } else {
            applyResult((ResultBase)null);
        }
    }
}
