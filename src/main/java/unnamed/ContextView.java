package unnamed;

/**
 * A view as the view registry resolves it in its context.
 */
public abstract class ContextView extends ViewBase implements ItemHandleKind {

    protected ContextView() {
    }
}
