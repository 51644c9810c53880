package unnamed;

public class BaseNode
{
}
