package unnamed;

/**
 * The timeline contexts a parameter's values resolve in: its main context (the timeline it
 * belongs to) and the shared binding, whose default context is the root context that all
 * timeline widgets share.
 */
public final class TimelineContextBinding {

    /** The binding of the shared root context. */
    public static final TimelineContextBinding SHARED = new TimelineContextBinding(TimelineContext.INSTANCE);

    private final TimelineContext mainContext;

    public TimelineContextBinding(final TimelineContext mainContext) {
        this.mainContext = mainContext;
    }

    /** The context the parameter belongs to. */
    public TimelineContext getMainContext() {
        return mainContext;
    }

    /** The binding every parameter shares. */
    public TimelineContextBinding getSharedContext() {
        return SHARED;
    }

    /** The context values resolve in when no other is named: this binding's main context. */
    public TimelineContext getDefaultContext() {
        return mainContext;
    }
}
