package unnamed;

/**
 * The source a mapped parameter wraps: a value it reads through. It adds no members of its own.
 */
public interface PropertySource extends MeterSource {
}
