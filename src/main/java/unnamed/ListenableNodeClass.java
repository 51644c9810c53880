package unnamed;

public class ListenableNodeClass
{
}
