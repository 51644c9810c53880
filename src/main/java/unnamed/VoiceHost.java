package unnamed;

/**
 * Adds no members to VoiceParent.
 */
public interface VoiceHost
    extends
        VoiceParent
{

}
