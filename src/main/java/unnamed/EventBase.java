package unnamed;

public class EventBase
{
}
