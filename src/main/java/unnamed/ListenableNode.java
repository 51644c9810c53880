package unnamed;

public class ListenableNode
{
}
