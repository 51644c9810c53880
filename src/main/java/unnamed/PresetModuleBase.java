package unnamed;

public class PresetModuleBase
{
}
