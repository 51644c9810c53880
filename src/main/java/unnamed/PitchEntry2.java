package unnamed;

/**
 * The pitch of notes that a note source adds in bulk, when they all share one.
 */
public interface PitchEntry2 {

}
