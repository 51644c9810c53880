package unnamed;

/**
 * The mixer of a panel layout, with how the user may size, close, scroll and maximize it: its
 * view, made for each document view controller, shows a strip for each track of the document.
 */
public class MixerView extends InspectorPanel
{
    private boolean resizable;
    private boolean closable;
    private boolean scrollable;
    private boolean maximizable;

    protected MixerView(final String name)
    {
        super(name);
        completeInit();
    }

    public static MixerView createNamed(final String name)
    {
        return new MixerView(name);
    }

    /** The mixer's view for the controller: the mixer of the controller's document. */
    @Override
    protected PanelNode createNodeOverride(final DocumentViewController controller)
    {
        return MixerViewNode.create(controller);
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
