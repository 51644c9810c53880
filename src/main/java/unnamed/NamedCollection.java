package unnamed;

public class NamedCollection
{
}
