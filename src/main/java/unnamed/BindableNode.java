package unnamed;

public class BindableNode
{
}
