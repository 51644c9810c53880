package unnamed;

public class EventPropertyDefinition
{
}
