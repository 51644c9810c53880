package unnamed;

/**
 * TODO
 */
public abstract class TargetFilter {
}
