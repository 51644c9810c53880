package unnamed;

/**
 * The kind of a window: a plain one, or a plug-in's window; a window's object stands for its own
 * node of its type.
 */
public final class WindowType extends PeerLayout implements WindowBase {
    public static final WindowType DEFAULT = new WindowType("default");
    /** The type of plug-in windows. */
    public static final WindowType INSTANCE = new WindowType("plugin_window");


    private WindowType(final String name) {
        super(name, 0);
    }

    /** The object as a node of this window type: a window is its own node. */
    public Object wrap(final com.drarovan.ramona.core.Context2 object) {
        return object;
    }

}
