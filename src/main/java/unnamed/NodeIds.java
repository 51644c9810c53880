package unnamed;

public class NodeIds
{
}
