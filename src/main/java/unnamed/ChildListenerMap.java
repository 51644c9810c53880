package unnamed;

public class ChildListenerMap
{
}
