package unnamed;

public class ProxyObjectType
{
}
