package unnamed;

/**
 * The range a parameter domain maps values over, as the map between positions it uses.
 */
public interface MappingRange extends TempoMap {
}
