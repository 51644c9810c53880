package unnamed;

public class WidgetSlot
{
}
