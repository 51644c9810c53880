package unnamed;

/**
 * Defines the basic type of a midi event.
 */
public enum MidiEventType
{
   /**
    * Only these two event kinds exist.
    */
   CONTROL_CHANGE, NOTE
}
