package unnamed;

/**
 * The mixer panel of a window layout: a view that the mixer action shows and hides.
 */
public abstract class InspectorPanel extends AbstractView
{
    protected InspectorPanel(final String name)
    {
        setTitle(name);
        setupDefaults();
        iconPath = "mixer.svg";
    }
}
