package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows its children on top of each other, each over the whole panel; an animation (such as an
 * activity indicator) runs from startAnimation until stopAnimation.
 */
public class OverlayPanel extends ContainerWidget
{
    protected OverlayPanel()
    {
    }

    public static OverlayPanel create()
    {
        return new OverlayPanel();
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
    protected void layoutChildren()
    {
        for (final Component child : getChildComponents())
        {
            child.setBounds(0, 0, getWidth(), getHeight());
        }
    }

    public List<Object> getChildren()
    {
        return Collections.unmodifiableList(children);
    }

    public void startAnimation()
    {
        animating = true;
        repaint();
    }

    public void stopAnimation()
    {
        animating = false;
        repaint();
    }

    public boolean isAnimating()
    {
        return animating;
    }

    private final List<Object> children = new ArrayList<>();
    private boolean animating;
}
