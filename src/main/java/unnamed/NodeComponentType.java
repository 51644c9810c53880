package unnamed;

public class NodeComponentType
{
}
