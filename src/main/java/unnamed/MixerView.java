package unnamed;

/**
 * The mixer entry of a panel layout, with how the user may size, close, scroll and maximize it.
 */
public class MixerView extends AbstractPanelEntry implements PanelItem
{
    private boolean resizable;
    private boolean closable;
    private boolean scrollable;
    private boolean maximizable;

    protected MixerView(final String name)
    {
        super(name);
    }

    public static MixerView createNamed(final String name)
    {
        return new MixerView(name);
    }

    public boolean isResizable()
    {
        return resizable;
    }

    public void setResizable(final boolean resizable)
    {
        this.resizable = resizable;
    }

    public boolean isClosable()
    {
        return closable;
    }

    public void setClosable(final boolean closable)
    {
        this.closable = closable;
    }

    public boolean isScrollable()
    {
        return scrollable;
    }

    public void setScrollable(final boolean scrollable)
    {
        this.scrollable = scrollable;
    }

    public boolean isMaximizable()
    {
        return maximizable;
    }

    public void setMaximizable(final boolean maximizable)
    {
        this.maximizable = maximizable;
    }
}
