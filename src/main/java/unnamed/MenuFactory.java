package unnamed;

/**
 * Builds the widget of an action menu: a column with one label per action, sub menus under their
 * title.
 */
public class MenuFactory extends WidgetFactory
{
    public MenuFactory()
    {
    }

    @Override
    public String getName()
    {
        return "menu";
    }

    @Override
    public Component createWidget(final Object argument)
    {
        final ActionMenu menu = (ActionMenu) argument;
        final ComponentBox column = ComponentBox.column();
        for (final ActionMenu.Group group : menu.getGroups())
        {
            if (group.getTitle() != null)
            {
                column.add(TextLabel.of(group.getTitle()));
            }
            for (final ActionDef action : group.getActions())
            {
                column.add(TextLabel.of(action.getName()));
            }
        }
        return column;
    }
}
