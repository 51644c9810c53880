package unnamed;

public class AtomSchema
{
}
