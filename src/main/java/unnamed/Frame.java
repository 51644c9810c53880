package unnamed;

/**
 * A component around another, with a style or insets.
 */
public class Frame extends Component {
    private final Object content;
    private final int style;
    private final int[] insets;
    private boolean rounded;
    private Object background;
    private Color3 color;

    protected Frame(final Object content, final int style, final int[] insets) {
        this.content = content;
        this.style = style;
        this.insets = insets;
    }

    /** A frame of the style around the content. */
    public static Frame withStyle(final Object content, final int style) {
        return new Frame(content, style, new int[4]);
    }

    /** A frame that keeps the insets free around the content: top, right, bottom, left. */
    public static Frame withInsets(final Object content, final int top, final int right, final int bottom, final int left) {
        return new Frame(content, 0, new int[] { top, right, bottom, left });
    }

    /** The framed component, or null when the frame holds something else. */
    @Override
    public Component getContentComponent() {
        return content instanceof Component ? (Component) content : null;
    }

    /** Sets the colour the frame's border is drawn in. */
    public void setColor(final Color3 color) {
        this.color = color;
        repaint();
    }

    /** Keeps the same inset free on every side of the content. */
    public void setInset(final int inset) {
        java.util.Arrays.fill(insets, inset);
        repaint();
    }

    public int[] getInsets() {
        return insets.clone();
    }

    public boolean isRounded() {
        return rounded;
    }

    public void setRounded(final boolean rounded) {
        this.rounded = rounded;
    }

    public void setBackground(final Object background) {
        this.background = background;
    }
}
