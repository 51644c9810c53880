package unnamed;

/**
 * The type of the context views: it resolves a view in its context.
 */
public class ViewRegistry extends ResultBase implements LabelVariant, PageHandle, ValueRangeKind {

    public static final ViewRegistry INSTANCE = new ViewRegistry();

    private ViewRegistry() {
        super("context_view", 0);
    }

    @Override
    protected Class instanceClass() {
        return ContextView.class;
    }
}
