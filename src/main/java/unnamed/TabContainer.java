package unnamed;

/**
 * Holds panels as tabs; bringToFront shows it above the other containers of its window.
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
