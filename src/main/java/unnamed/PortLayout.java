package unnamed;

public class PortLayout
{
}
