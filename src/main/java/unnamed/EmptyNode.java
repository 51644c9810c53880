package unnamed;

/**
 * The shared node that stands for an empty id: it accepts no file and keeps its directory match.
 */
public final class EmptyNode extends Task {

    private static final EmptyNode INSTANCE = new EmptyNode();

    public static EmptyNode getInstance() {
        return INSTANCE;
    }

    private EmptyNode() {
    }
}
