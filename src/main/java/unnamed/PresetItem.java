package unnamed;

public interface PresetItem extends BaseItem
{
}
