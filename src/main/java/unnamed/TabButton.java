package unnamed;

/**
 * A tab of a tab bar: shows its text, as large as the text, runs its click action when it is
 * released over it, and shows whether it is selected.
 */
public class TabButton extends com.drarovan.flt.widget.core.timeline.EditorState
{
    protected TabButton(final String text)
    {
        this.text = text;
        selected.addListener(event -> repaint());
    }

    public static TabButton create(final String text)
    {
        return new TabButton(text);
    }

    public String getText()
    {
        return text;
    }

    public String getFont()
    {
        return font;
    }

    public void setFont(final String font)
    {
        this.font = font;
    }

    public void setOnClick(final Runnable onClick)
    {
        this.onClick = onClick;
    }

    @Override
    protected com.drarovan.base.geom.LongSize measure()
    {
        return measureText(text);
    }

    /** A press of the selection button on the tab starts a click of it. */
    @Override
    protected AbstractDragInteraction createHitTarget(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount)
    {
        if (button == MouseButton.SELECTION && onClick != null)
        {
            return ClickInteraction.running(this, this::click);
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }

    /** Runs the click action. */
    public void click()
    {
        if (onClick != null)
        {
            onClick.run();
        }
    }

    /** Draws the tab's text in its frame, filled while it is selected. */
    @Override
    protected void paint(final com.drarovan.graphics.GraphicsContext graphics)
    {
        super.paint(graphics);
        TextButton.paintButton(graphics, this, text, Boolean.TRUE.equals(selected.getValue()));
    }

    /** Whether the tab is selected, as a value that can be bound. */
    public Listenable getSelectedState()
    {
        return selected;
    }

    private final String text;
    private final ValueCell selected = new ValueCell(Boolean.FALSE);
    private String font;
    private Runnable onClick;
}
