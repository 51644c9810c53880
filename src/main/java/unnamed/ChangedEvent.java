package unnamed;

public class ChangedEvent
{
}
