package unnamed;

public class CreatorFilterNode
{
}
