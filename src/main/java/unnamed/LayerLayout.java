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
}
