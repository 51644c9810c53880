package unnamed;

public class NodeComponent
{
}
