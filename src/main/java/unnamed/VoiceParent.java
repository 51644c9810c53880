package unnamed;

/**
 * The parent of a voice host.
 */
public interface VoiceParent
{
}
