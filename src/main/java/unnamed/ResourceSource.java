package unnamed;

public interface ResourceSource
{
}
