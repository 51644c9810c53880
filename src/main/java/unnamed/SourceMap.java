package unnamed;

/**
 * Where the modulation of a target maps its source values to; it is the target's lane handle.
 */
public interface SourceMap extends NoteLaneHandle {
}
