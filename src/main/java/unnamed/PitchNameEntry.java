package unnamed;

/**
 * TODO
 */
public interface PitchNameEntry {
}
