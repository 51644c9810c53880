package unnamed;

/**
 * A target source, as the timeline code reads it.
 */
public interface TargetSource {
    SnapTarget getTarget();

    ProjectDocument lookup(Class type);
}
