package unnamed;

/**
 * A slot widget that shows the port a routing control is connected to. Its minimum and preferred
 * sizes along its axis are kept in its layout.
 */
public class IoSlot extends Component {

    /** The sizes that a slot asks for along its axis. */
    public static class Sizes {
        private final Component owner;
        private SizePolicy minimumSize = SizePolicy.FIT;
        private SizePolicy preferredSize = SizePolicy.FIT;

        Sizes(Component owner) {
            this.owner = owner;
        }

        public SizePolicy getMinimumSize() {
            return minimumSize;
        }

        public void setMinimumSize(SizePolicy size) {
            this.minimumSize = size;
            owner.repaint();
        }

        public SizePolicy getPreferredSize() {
            return preferredSize;
        }

        public void setPreferredSize(SizePolicy size) {
            this.preferredSize = size;
            owner.repaint();
        }
    }

    private final boolean output;
    private final Sizes layout = new Sizes(this);
    private PortSource source;

    protected IoSlot(boolean output) {
        this.output = output;
    }

    /** A slot for an output port when output is true, else for an input port. */
    public static IoSlot create(boolean output) {
        return new IoSlot(output);
    }

    public boolean isOutput() {
        return output;
    }

    public Sizes getLayout() {
        return layout;
    }

    public PortSource getSource() {
        return source;
    }

    /** Connects the slot to the port it shows. */
    public void setSource(PortSource source) {
        this.source = source;
        repaint();
    }
}
