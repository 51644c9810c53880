package unnamed;

/**
 * Holds one widget with a margin on each side, and can fill its area with a rounded background.
 * The widget is the box's content, laid out inside the margins as a padded box lays its node out
 * (the left and right margins inset the width, the top and bottom ones the height).
 */
public class MarginBox extends ContainerWidget
{
    protected MarginBox(final Object content, final int left, final int right, final int top, final int bottom)
    {
        this.content = content;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        setLeft(left);
        setTop(right);
        setRight(top);
        setBottom(bottom);
        if (content instanceof Component)
        {
            setContent((Component) content);
        }
    }

    public static MarginBox create(final Object content, final int left, final int right, final int top, final int bottom)
    {
        return new MarginBox(content, left, right, top, bottom);
    }

    public static MarginBox createUniform(final Object content, final int margin)
    {
        return new MarginBox(content, margin, margin, margin, margin);
    }

    public Object getContent()
    {
        return content;
    }

    public int getLeft()
    {
        return left;
    }

    public int getRight()
    {
        return right;
    }

    public int getTop()
    {
        return top;
    }

    public int getBottom()
    {
        return bottom;
    }

    public Paint getBackground()
    {
        return background;
    }

    public void setBackground(final Paint background)
    {
        this.background = background;
    }

    public Object getCornerRadius()
    {
        return cornerRadius;
    }

    public void setCornerRadius(final Object cornerRadius)
    {
        this.cornerRadius = cornerRadius;
    }

    private final Object content;
    private final int left;
    private final int right;
    private final int top;
    private final int bottom;
    private Paint background;
    private Object cornerRadius;
}
