package unnamed;

/**
 * A device that takes part in the connection graph of a device chain.
 */
public interface GraphParticipant {
}
