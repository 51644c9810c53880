package unnamed;

public class SourcePresetType
{
}
