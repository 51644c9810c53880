package unnamed;

public class PluginSettingsBase
{
}
