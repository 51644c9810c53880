package unnamed;

public class PropertiesTypeBase
{
}
