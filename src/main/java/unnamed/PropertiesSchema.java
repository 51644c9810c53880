package unnamed;

public class PropertiesSchema
{
}
