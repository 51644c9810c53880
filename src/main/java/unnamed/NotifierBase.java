package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of observers of model objects that pass on the changes they see: it holds the routing
 * context and project it was set up for, the entries and sources whose items make its result, the
 * delegate that takes the changes in its place, and the last result applied.
 */
public abstract class NotifierBase {
    /** Takes the changes and the updated items in place of this notifier; may be null. */
    protected RoutingOutcome delegate;

    private RoutingContext context;
    private Project project;
    private final List<RoutableItem> entries = new ArrayList<>();
    private final List<Source> sources = new ArrayList<>();
    private ResultBase result;

    protected NotifierBase() {
    }

    protected void initNotifier(final RoutingContext context, final Project project) {
        this.context = context;
        this.project = project;
    }

    /** Hook run once the notifier is set up. */
    protected void afterInit() {
    }

    public RoutingContext getContext() {
        return this.context;
    }

    public Project getProject() {
        return this.project;
    }

    public void setDelegate(final RoutingOutcome delegate) {
        this.delegate = delegate;
    }

    public List<RoutableItem> getEntries() {
        return Collections.unmodifiableList(this.entries);
    }

    public void addEntry(final RoutableItem entry) {
        this.entries.add(entry);
    }

    public void removeEntry(final RoutableItem entry) {
        this.entries.remove(entry);
    }

    public List<Source> getSources() {
        return Collections.unmodifiableList(this.sources);
    }

    public void addSource(final Source source) {
        this.sources.add(source);
    }

    public void removeSource(final Source source) {
        this.sources.remove(source);
    }

    /** Keeps the result the entries and sources last made; null clears it. */
    protected void applyResult(final ResultBase result) {
        this.result = result;
    }

    public ResultBase getResult() {
        return this.result;
    }

    /** Told that a value of the object changed. */
    public void onValueChanged(final ChangeEvent evt, final Group obj, final Object value) {
    }

    /** Told that an atom of the object changed. */
    public void onAtomChanged(final Group obj, final AtomObserver atom, final Group old) {
    }

    public void onAtomRemoved(final Group obj, final AtomObserver atom, final Group old) {
    }

    public void onIndexChanged(final Group obj, final int oldIndex) {
    }

    protected void onIndexInserted(final Group obj, final int index) {
    }

    /** Whether a rebuild for the delegate is still pending. */
    protected abstract boolean checkPending(RoutingOutcome wp);
}
