package unnamed;

/**
 * A time parameter, as the timeline code reads it: the index of its warp events, which times are
 * quantized with.
 */
public interface TimeParameter extends EventIndex {
}
