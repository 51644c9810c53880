package unnamed;

/**
 * An action whose menu item and button show a checked state, such as showing or hiding a panel.
 */
public class ToggleActionDef extends ActionDef
{
    public ToggleActionDef(final String name, final ActionCategory category, final boolean global)
    {
        super(name, category, global);
    }

    public ToggleActionDef(final String name, final boolean global)
    {
        super(name, (ActionCategory) null, global);
    }
}
