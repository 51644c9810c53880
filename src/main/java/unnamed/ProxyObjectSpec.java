package unnamed;

public interface ProxyObjectSpec
{
}
