package unnamed;

public class NamedParentNodeType
{
}
