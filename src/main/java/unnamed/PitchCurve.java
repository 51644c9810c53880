package unnamed;

/**
 * The curve of the pitch of an audio event over its length.
 */
public interface PitchCurve {
}
