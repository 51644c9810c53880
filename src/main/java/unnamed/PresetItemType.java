package unnamed;

public class PresetItemType
{
}
