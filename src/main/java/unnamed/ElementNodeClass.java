package unnamed;

public class ElementNodeClass
{
}
