package unnamed;

/**
 * The plain node a {@link DefaultConverter} makes for a target: a node view that carries the source
 * and target it connects.
 */
public class DefaultNode extends NodeBaseView {

    protected DefaultNode() {
    }

    /** A fresh model node that connects the same source and target as this one. */
    @Override
    public InitializableBase createNode() {
        return new Instance(getSource(), getTarget());
    }

    /** A new node with no source or target yet. */
    public static DefaultNode create() {
        return new DefaultNode();
    }

    /** The model node a default node creates: it keeps the source and target it was made with. */
    public static class Instance extends InitializableBase {

        private final Object source;

        private final Object target;

        Instance(Object source, Object target) {
            this.source = source;
            this.target = target;
        }

        public Object getSource() {
            return this.source;
        }

        public Object getTarget() {
            return this.target;
        }
    }
}
