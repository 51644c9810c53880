package unnamed;

public class ArrangerClipProperties
{
}
