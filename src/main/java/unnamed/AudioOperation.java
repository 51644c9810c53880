package unnamed;

/**
 * An operation that an audio item carries out when it is handed to AudioItem.perform; an audio
 * item gives one in answer to an AudioOperationLookup.
 */
public interface AudioOperation
{
}
