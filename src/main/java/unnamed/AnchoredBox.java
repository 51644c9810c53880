package unnamed;

/**
 * Anchored box widget, as its callers build and set it up.
 */
public class AnchoredBox extends Component {
    private com.drarovan.base.geom.Anchor anchor;


    public void setAnchor(com.drarovan.base.geom.Anchor anchor) {
        this.anchor = anchor;
    }

    /** A box holding the content, placed at its anchor. */
    public static AnchoredBox wrap(Component content) {
        final AnchoredBox box = new AnchoredBox();
        box.setContent(content);
        return box;
    }
}
