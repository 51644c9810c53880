package unnamed;

/**
 * The voice logic atom that plays the last voice; its type is VoiceLogic.
 */
public class LastVoiceAtom
{
}
