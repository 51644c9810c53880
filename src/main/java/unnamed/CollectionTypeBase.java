package unnamed;

public class CollectionTypeBase
{
}
