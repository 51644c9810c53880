package unnamed;

public class PortTypeBase
{
}
