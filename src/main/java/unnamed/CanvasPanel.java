package unnamed;

/**
 * A panel that draws its content for a target object (the state the content shows); the target
 * is a value that can be bound.
 */
public class CanvasPanel extends Component {
    private final Component content;
    private final CanvasOptions options;
    private final ValueCell target = new ValueCell(null);

    protected CanvasPanel(final Component content, final CanvasOptions options) {
        this.content = content;
        this.options = options;
        content.setParent(this);
        target.addListener(event -> repaint());
    }

    public static CanvasPanel create(final Component content, final CanvasOptions options) {
        return new CanvasPanel(content, options);
    }

    public ValueCell getTarget() {
        return target;
    }

    public CanvasOptions getOptions() {
        return options;
    }

    @Override
    public void setBounds(final long x, final long y, final long width, final long height) {
        super.setBounds(x, y, width, height);
        content.setBounds(0, 0, width, height);
    }
}
