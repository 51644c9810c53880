package unnamed;

public class ProxyObject
{
}
