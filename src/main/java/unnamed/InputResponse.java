package unnamed;

/**
 * An input response, as the timeline code reads it.
 */
public interface InputResponse {
}
