package unnamed;

/**
 * A sample that can be exported or replaced.
 */
public interface SampleTarget {
}
