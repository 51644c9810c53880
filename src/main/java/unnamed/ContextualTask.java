package unnamed;

/**
 * Task that binds the owner's project to a resolver while it runs and
 * passes its result to the owner's child store.
 */
class ContextualTask extends ForwardingSlot {

    final ProjectResolver resolver;
    final ClipboardResult target;
    final SelectionContext owner;
    
    ContextualTask(SelectionContext owner, 
            Element2 position, int baseTime,
            ClipboardResult source, 
            ProjectResolver resolver, 
            ClipboardResult target) 
    {
        super(position, baseTime, source);
        this.owner = owner;
        this.resolver = resolver;
        this.target = target;
    }
    
    /**
     * Runs the task while the owner's project is attached to the resolver.
     */
    @Override
    protected void execute() throws TrackException {
        // The project is attached only for the duration of super.execute; the finally block
        // detaches it even if execution throws.
        Project project = owner.getOwner();
        resolver.attach(project);
        try {
            super.execute();
        } finally {
            resolver.detach(project);
        }
    }

    @Override
    protected void deliver(Completion callback) {
        // Stores the callback in the owner's child store under target.
        owner.getChildStore().put(target, callback);
    }
    
    @Override
    protected void deliver(ResultCallback callback) {
        // Takes the same path as the Completion overload, which assumes the callback is also a
        // Completion.
        deliver((Completion) callback);
    }

    /**
     * The same task for insertions handed over as Target3 (D17): every insertion is a BaseTask,
     * which is a ClipboardResult.
     */
    ContextualTask(SelectionContext owner,
            Element2 position, int baseTime,
            Target3 source,
            ProjectResolver resolver,
            Target3 target)
    {
        this(owner, position, baseTime, (ClipboardResult) source, resolver, (ClipboardResult) target);
    }
}
