package unnamed;

public interface ValueObjectType
{
}
