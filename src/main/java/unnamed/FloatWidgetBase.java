package unnamed;

public class FloatWidgetBase
{
}
