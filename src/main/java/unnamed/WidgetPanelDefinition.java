package unnamed;

public class WidgetPanelDefinition
{
}
