package unnamed;

public class TimelineState
{
}
