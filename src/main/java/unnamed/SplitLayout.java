package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lays its children out one above the other, with a divider between them that the user can drag.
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
    }

    public List<Object> getChildren()
    {
        return Collections.unmodifiableList(children);
    }

    private final List<Object> children = new ArrayList<>();
}
