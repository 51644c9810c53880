package unnamed;

public class GridWidgetNode
{
}
