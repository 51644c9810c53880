package unnamed;

public class PresetNode
{
}
