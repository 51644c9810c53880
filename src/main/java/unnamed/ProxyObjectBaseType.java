package unnamed;

public class ProxyObjectBaseType
{
}
