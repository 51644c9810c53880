package unnamed;

/**
 * TODO
 */
public interface DurationInfo {
}
