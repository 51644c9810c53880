package unnamed;

public class ChildElement
{
}
