package unnamed;

/**
 * The outline drawn around a node, in colours run through a tint: it shows the node (a component)
 * as its content and strokes its frame around it.
 */
public class OutlinePanel extends Component {

    private final Object node;
    private Matrix tint;

    protected OutlinePanel(Object node) {
        this.node = node;
        if (node instanceof Paintable) {
            setContent((Paintable) node);
        }
    }

    public static OutlinePanel forNode(Object node) {
        return new OutlinePanel(node);
    }

    public Object getNode() {
        return node;
    }

    public void setTint(Matrix tint) {
        this.tint = tint;
        repaint();
    }

    public Matrix getTint() {
        return tint;
    }

    /** The node, then the outline around it in the frame colour. */
    @Override
    protected void paint(com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        graphics.beginPath();
        graphics.drawRect(0.5, 0.5, getWidth() - 1.0, getHeight() - 1.0);
        graphics.setColor(getPalette().getFrameColor().resolve(this));
        graphics.setLineThickness(1.0);
        graphics.strokePath();
        graphics.endPath();
    }
}
