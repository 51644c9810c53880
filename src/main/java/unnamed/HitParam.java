package unnamed;

/**
 * A hit param, as the timeline code reads it.
 */
public interface HitParam extends ParameterMapping {
}
