/*
 * Abstract base for a group of commands, keyed by a group key and an id. Subclasses supply the
 * event class, realtime flag, group name, timeline commands, core dispatch and handler. Each
 * dispatchCommand overload throws for every command number unless a subclass overrides it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A named set of the commands that the events of one class answer to.
 */
public abstract class CommandSet {
    /** The specs of the commands, in the order registerCommands adds them. */
    protected final List commandList = new ArrayList();
    private final String groupKey;
    private final int id;

    protected CommandSet(final String groupKey, final int id) {
        this.groupKey = groupKey;
        this.id = id;
    }

    public String getGroupKey() {
        return this.groupKey;
    }

    public int getId() {
        return this.id;
    }

    /** Adds a spec to the list once. */
    protected void addCommandSpec(final Object spec, final List list) {
        // Null specs and specs already present, by equals, are skipped; contains scans the whole
        // list, so each add costs linear time.
        if (spec != null && !list.contains(spec)) {
            list.add(spec);
        }
    }

    public abstract void initialize();
    /**
     * Subclasses override this to add their specs, ideally through addCommandSpec so that repeats
     * are dropped.
     */
    protected void registerCommands(List list) {
        // The base set has no commands of its own.
    }

    /**
     * Only empties the spec list; the key and id stay.
     */
    public void dispose() {
        this.commandList.clear();
    }

    public abstract Class getEventClass();
    public abstract boolean isRealtime();
    public abstract String getGroupName();
    public abstract PropertyHandle getContentTimelineCommand();
    public abstract ActionSetting getNoteTimelineCommandSpec();
    /**
     * With n = 3, the message reads "unknown command 3 of " followed by the group key.
     */
    public Object dispatchCommand(ClipEditorBase clipEditorBase, int n, List list) {
        throw new IllegalArgumentException("unknown command " + n + " of " + this.groupKey);
    }

    public Object dispatchCommand(OwnerReference ownerReference, int n, List list) {
        throw new IllegalArgumentException("unknown command " + n + " of " + this.groupKey);
    }

    public Object dispatchCommand(EventHost eventHost, int n, List list) {
        throw new IllegalArgumentException("unknown command " + n + " of " + this.groupKey);
    }

    public Object dispatchCommand(TreeItem treeItem, int n, List list) {
        throw new IllegalArgumentException("unknown command " + n + " of " + this.groupKey);
    }

    public Object dispatchCommand(TimedEvent timedEvent, int n, List list) {
        throw new IllegalArgumentException("unknown command " + n + " of " + this.groupKey);
    }

    public abstract Object dispatchCoreCommand(com.drarovan.ramona.core.Context2 context2, int n, List list);
    protected abstract com.drarovan.ramona.core.Group createCommandHandler();
}
