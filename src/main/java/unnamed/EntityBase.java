package unnamed;

public class EntityBase
{
}
