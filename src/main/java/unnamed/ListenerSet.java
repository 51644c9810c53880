package unnamed;

public class ListenerSet
{
}
