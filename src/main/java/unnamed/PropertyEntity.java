package unnamed;

public class PropertyEntity
{
}
