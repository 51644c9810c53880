package unnamed;

/**
 * A task that checks whether a record's item is visible: the item passes when isVisible says so.
 * The base check finds it visible when the context has no flags that hide it.
 */
public abstract class VisibilityCheckBase extends Task {

    private final NativeMemoryRecord record;
    private final VisibilityContext context;

    protected VisibilityCheckBase(String name, NativeMemoryRecord record, VisibilityContext context) {
        super(null, name);
        this.record = record;
        this.context = context;
    }

    public NativeMemoryRecord getRecord() {
        return record;
    }

    public VisibilityContext getContext() {
        return context;
    }

    /** Visible when the record's item is not hidden by its own flags. */
    protected boolean isVisible() {
        return record.getFlags() == 0;
    }

    @Override
    protected boolean accepts() {
        return isVisible();
    }
}
