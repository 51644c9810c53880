package unnamed;

import java.util.Collection;

/**
 * An action on a selection of notes: it keeps the sink it renders to, the context it runs in,
 * the notes it acts on (each once) and the note it targets, and commits its changes when it is
 * performed.
 */
public abstract class NoteSelectionActionBase {

    protected final SelectableItem target;
    private final RenderSink renderSink;
    private final ActionContext context;
    private final Collection items;
    private final double op;
    private final boolean operation;

    protected NoteSelectionActionBase(final RenderSink renderSink, final ActionContext context, final Collection items,
            final SelectableItem target, final double op, final boolean operation) {
        this.renderSink = renderSink;
        this.context = context;
        this.target = target;
        this.op = op;
        this.operation = operation;
        this.items = toUniqueSet(items);
    }

    public RenderSink getRenderSink() {
        return renderSink;
    }

    /** The context the action runs in. */
    public ActionContext getSourceState() {
        return context;
    }

    /** The notes the action acts on. */
    public Collection getItems() {
        return items;
    }

    public double getOp() {
        return op;
    }

    public boolean isOperation() {
        return operation;
    }

    /** The notes of targets, each once. */
    protected abstract Collection toUniqueSet(Collection targets);

    protected abstract void commitChanges();

    /** Performs the action. */
    public void perform() {
        commitChanges();
    }
}
