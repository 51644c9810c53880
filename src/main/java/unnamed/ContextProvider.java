package unnamed;

/**
 * A source of the context actions run in: its own default context, or, when it wants the
 * selection, the context of the selection around the component the action came from.
 */
public interface ContextProvider extends ContextSource {

    ActionContext getDefaultContext();

    /** True when actions should run on the selection rather than on the default context. */
    boolean wantsSelection();

    /** The label the context is shown under, as panels bind their headers to it. */
    LabelValue getLabel();
}
