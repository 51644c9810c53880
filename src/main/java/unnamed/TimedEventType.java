package unnamed;

public class TimedEventType
{
}
