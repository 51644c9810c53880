package unnamed;

public class NamedParentNodeImpl
{
}
