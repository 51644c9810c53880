package unnamed;

/**
 * The frame around a panel of a document window; it can take the focus for its panel. It takes the
 * room its parent has for it, and the panel takes the whole frame.
 */
public class PanelFrame extends Widget
{
    protected PanelFrame()
    {
        setFillParent(true);
    }

    /** The panel takes the whole frame. */
    @Override
    protected void layoutChildren()
    {
        for (final Component child : getChildComponents())
        {
            child.setBounds(0, 0, getWidth(), getHeight());
        }
    }

    public static PanelFrame create()
    {
        return new PanelFrame();
    }
}
