package unnamed;

public class NodeInspector
{
}
