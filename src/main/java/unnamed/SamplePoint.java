package unnamed;

/**
 * A point in a sample that audio is placed at.
 */
public interface SamplePoint extends ClipItem {
}
