package unnamed;

public class PropertySet
{
}
