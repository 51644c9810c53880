package unnamed;

public interface ExpressionAware
{
}
