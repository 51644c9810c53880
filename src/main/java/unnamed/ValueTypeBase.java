package unnamed;

public class ValueTypeBase
{
}
