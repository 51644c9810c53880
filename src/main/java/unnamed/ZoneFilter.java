package unnamed;

/**
 * A filter of the zones of a multi-sample: whether a zone is one of those it lets through.
 */
public interface ZoneFilter {
    boolean matches(ZoneProvider zone);
}
