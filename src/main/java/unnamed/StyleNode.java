package unnamed;

public class StyleNode
{
}
