package unnamed;

/**
 * TODO
 */
public interface TimelineScaleSource {
}
