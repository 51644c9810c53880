package unnamed;

/**
 * The node a binding slot shows for a track container: the host's binding factory makes it, it is
 * selected while the slot's device selector holds that container, shows the name the device slot
 * gives the container, and belongs to the factory's owner.
 */
public class TrackBindingNode extends Component {

    private String name;
    private Object owner;

    public TrackBindingNode() {
    }

    @Override
    public void setSelected(final boolean selected) {
        super.setSelected(selected);
    }

    /** Sets the name the node shows, repainting it when the name changes. */
    public void setName(final String name) {
        if (name == null ? this.name != null : !name.equals(this.name)) {
            this.name = name;
            repaint();
        }
    }

    public void setOwner(final Object owner) {
        this.owner = owner;
    }
}
