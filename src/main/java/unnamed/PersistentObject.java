package unnamed;

public class PersistentObject
{
}
