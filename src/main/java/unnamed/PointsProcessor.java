package unnamed;

/**
 * TODO
 */
public class PointsProcessor {
}
