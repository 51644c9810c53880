package unnamed;

public interface NodeInterface
{
}
