package unnamed;

public class RoutingPreset
{
}
