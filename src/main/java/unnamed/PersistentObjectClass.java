package unnamed;

public class PersistentObjectClass
{
}
