package unnamed;

/**
 * A component that shows another inside a box with its own background and padding.
 */
public abstract class BoxWrapperView extends Component {

    private final PaddedBox box;
    private Object background;

    protected BoxWrapperView(final Component content) {
        this.box = PaddedBox.forNodeUniform(content, 0);
        setContent(box);
    }

    /** The box the content is shown in. */
    public PaddedBox getBox() {
        return box;
    }

    /** Fills the box behind the content: a colour, or a style's background. */
    public void setBackground(final Object background) {
        this.background = background;
        if (background instanceof ColorSpec) {
            box.setBackgroundColor((ColorSpec) background);
        }
        repaint();
    }

    public Object getBackground() {
        return background;
    }

    /** The room between the box's edges and the content, in units. */
    public void setPadding(final int left, final int top, final int right, final int bottom) {
        box.setPadding(Padding.of(left, top, right, bottom));
    }
}
