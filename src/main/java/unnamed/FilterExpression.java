package unnamed;

public class FilterExpression
{
}
