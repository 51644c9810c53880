package unnamed;

/**
 * TODO
 */
public interface MappingRange {
}
