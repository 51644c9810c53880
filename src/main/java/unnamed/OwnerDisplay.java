package unnamed;

/**
 * The display of a component value's owner (a panel, group, slot, port, list or rack owner): it
 * shows the owner it is given and repaints when the owner changes.
 */
public abstract class OwnerDisplay<T> extends Component {
    private T owner;

    protected OwnerDisplay() {
    }

    public T getOwner() {
        return owner;
    }

    public void setOwner(final T owner) {
        if (this.owner != owner) {
            this.owner = owner;
            repaint();
        }
    }
}
