package unnamed;

/**
 * Holds panels as tabs, each over the whole container; bringToFront shows it above the other
 * containers of its window.
 */
public class TabContainer extends ContainerWidget
{
    protected TabContainer()
    {
    }

    public static TabContainer create()
    {
        return new TabContainer();
    }

    @Override
    protected void layoutChildren()
    {
        for (final Component tab : getChildComponents())
        {
            tab.setBounds(0, 0, getWidth(), getHeight());
        }
    }

    public void bringToFront()
    {
        front = true;
        focus();
    }

    public boolean isFront()
    {
        return front;
    }

    private boolean front;
}
