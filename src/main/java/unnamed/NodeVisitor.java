package unnamed;

public interface NodeVisitor
{
}
