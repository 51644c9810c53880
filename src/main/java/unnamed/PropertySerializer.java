package unnamed;

public class PropertySerializer
{
}
