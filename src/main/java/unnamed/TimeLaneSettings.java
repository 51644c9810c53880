package unnamed;

/**
 * A time lane settings, as the timeline code reads it.
 */
public interface TimeLaneSettings {
}
