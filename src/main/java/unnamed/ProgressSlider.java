/*
 * A progress bar widget whose active flag and background paint are plain state; only a change of
 * the active flag triggers a repaint.
 */
package unnamed;

/**
 * A bar that shows that work is going on while it is active.
 */
public class ProgressSlider extends com.drarovan.flt.widget.core.timeline.EditorState
{
    protected ProgressSlider()
    {
    }

    public static ProgressSlider create()
    {
        return new ProgressSlider();
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(final boolean active)
    {
        // Skips the repaint when the flag is unchanged, so repeated calls with the same value do
        // nothing.
        if (this.active != active)
        {
            this.active = active;
            repaint();
        }
    }

    public Paint getBackground()
    {
        return background;
    }

    /**
     * Stores the paint without repainting; the new background shows at the next repaint.
     */
    public void setBackground(final Paint background)
    {
        this.background = background;
    }

    private boolean active;
    private Paint background;
}
