package unnamed;

public class ChainSourceItem
{
}
