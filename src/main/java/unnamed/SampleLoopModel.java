package unnamed;

/**
 * A sample loop model, as the timeline code reads it.
 */
public interface SampleLoopModel {
}
