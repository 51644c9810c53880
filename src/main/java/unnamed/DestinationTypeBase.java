package unnamed;

public class DestinationTypeBase
{
}
