package unnamed;

/**
 * A node of the view tree: a component that views of the model and delegates of documents build
 * on.
 */
public abstract class ViewNode extends Component {
    protected ViewNode() {
    }

    /** Shows the node again. */
    public void refresh() {
        repaint();
    }
}
