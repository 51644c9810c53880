package unnamed;

/**
 * What a controller or a modulation source can be mapped to, such as a parameter's editor.
 */
public interface MappingTarget {
}
