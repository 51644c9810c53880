package unnamed;

/**
 * A property whose value can be read, set and observed.
 */
public interface BaseProperty extends MeterSource {
}
