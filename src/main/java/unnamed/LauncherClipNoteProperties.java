package unnamed;

public class LauncherClipNoteProperties
{
}
