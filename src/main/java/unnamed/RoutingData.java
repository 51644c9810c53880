package unnamed;

public class RoutingData
{
}
