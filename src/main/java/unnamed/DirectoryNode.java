package unnamed;

/**
 * The node of a directory, known by its id (the task's name), created in a context under a parent.
 */
public class DirectoryNode extends Task {

    private final NodeContext context;
    private final NodeParent parent;

    public DirectoryNode(final String id, final NodeContext context, final NodeParent parent) {
        super(null, id);
        this.context = context;
        this.parent = parent;
    }
}
