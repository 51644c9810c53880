package unnamed;

public class PropertiesDescriptor
{
}
