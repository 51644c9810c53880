package unnamed;

public class EventSwitchAtomNode
{
}
