package unnamed;

public class AudioClipFile
{
}
