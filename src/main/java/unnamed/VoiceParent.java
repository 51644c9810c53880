package unnamed;

public interface VoiceParent
{
}
