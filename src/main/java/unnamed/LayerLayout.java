package unnamed;

/**
 * Lays its children over each other, each taking the whole area.
 */
public class LayerLayout extends com.drarovan.flt.widget.core.timeline.EditorState
{
    private int spacing;

    protected LayerLayout()
    {
    }

    public static LayerLayout create()
    {
        return new LayerLayout();
    }

    public void setSpacing(final int spacing)
    {
        this.spacing = spacing;
    }

    public void add(final Component child)
    {
        child.setParent(this);
    }

    /** Each child takes the whole area. */
    @Override
    protected void layoutChildren()
    {
        for (final Component child : getChildComponents())
        {
            child.setBounds(0, 0, getWidth(), getHeight());
        }
    }
}
