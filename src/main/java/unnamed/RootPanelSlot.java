package unnamed;

import java.util.function.Function;

/**
 * A slot whose content depends on whether its window shows the root panel: the content factory
 * makes it again each time that value changes, and the slot shows it.
 */
public class RootPanelSlot extends ContainerWidget
{
    protected RootPanelSlot()
    {
        rootPanel.addListener(event -> rebuild());
    }

    public static RootPanelSlot create()
    {
        return new RootPanelSlot();
    }

    public void setContentFactory(final Function<Object, ?> factory)
    {
        this.factory = factory;
        rebuild();
    }

    /** Whether the window shows the root panel, as a value that can be bound. */
    public Listenable getRootPanelProperty()
    {
        return rootPanel;
    }

    public Object getSlotContent()
    {
        return content;
    }

    private void rebuild()
    {
        if (factory != null)
        {
            content = factory.apply(Boolean.valueOf(rootPanel.getBoolValue()));
            setContent(content instanceof Component ? (Component) content : null);
        }
    }

    private final ValueCell rootPanel = new ValueCell(Boolean.FALSE);
    private Function<Object, ?> factory;
    private Object content;
}
