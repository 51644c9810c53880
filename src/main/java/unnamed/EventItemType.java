package unnamed;

public class EventItemType
{
}
