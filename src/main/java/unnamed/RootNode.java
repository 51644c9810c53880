package unnamed;

public class RootNode
{
}
