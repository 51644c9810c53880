package unnamed;

/**
 * A hit host, as the timeline code reads it.
 */
public interface HitHost extends ValueContext {
    Object findOfClass(Class type);

    TimelineContext getContext();
}
