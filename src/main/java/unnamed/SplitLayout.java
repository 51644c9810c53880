package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lays its children out one above the other, with a divider between them that the user can drag:
 * each child takes a share of the height by its split weight, at most its maximum weight.
 */
public class SplitLayout extends ContainerWidget
{
    protected SplitLayout()
    {
    }

    public static SplitLayout create()
    {
        return new SplitLayout();
    }

    public void add(final Object child)
    {
        children.add(child);
        if (child instanceof Component)
        {
            ((Component) child).setParent(this);
        }
    }

    @Override
    protected void layoutContent()
    {
        float total = 0;
        for (final Component child : getChildComponents())
        {
            total += weightOf(child);
        }
        long top = 0;
        for (final Component child : getChildComponents())
        {
            final long height = total > 0 ? Math.round(getHeight() * weightOf(child) / total) : 0;
            child.setBounds(0, top, getWidth(), Math.min(height, getHeight() - top));
            top += height;
        }
    }

    /** The child's share: its split weight, at most its maximum weight. */
    private static float weightOf(final Component child)
    {
        return child instanceof EditorBounds ? Math.min(((EditorBounds) child).getSplitWeight(), ((EditorBounds) child).getMaxWeight()) : 1.0f;
    }

    public List<Object> getChildren()
    {
        return Collections.unmodifiableList(children);
    }

    private final List<Object> children = new ArrayList<>();
}
