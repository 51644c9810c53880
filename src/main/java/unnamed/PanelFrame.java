package unnamed;

/**
 * The frame around a panel of a document window; it can take the focus for its panel.
 */
public class PanelFrame extends Widget
{
    protected PanelFrame()
    {
    }

    public static PanelFrame create()
    {
        return new PanelFrame();
    }
}
