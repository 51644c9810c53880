package unnamed;

public class PortBase
{
}
