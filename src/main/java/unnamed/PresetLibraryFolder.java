package unnamed;

public class PresetLibraryFolder
{
}
