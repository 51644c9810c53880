package unnamed;

public class NamedItemClass
{
}
