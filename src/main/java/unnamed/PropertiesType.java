package unnamed;

public class PropertiesType
{
}
