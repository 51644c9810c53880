package unnamed;

public class ShortcutNode
{
}
