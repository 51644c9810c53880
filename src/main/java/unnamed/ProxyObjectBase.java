package unnamed;

public class ProxyObjectBase
{
}
