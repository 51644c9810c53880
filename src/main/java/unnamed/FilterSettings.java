package unnamed;

/**
 * TODO
 */
public interface FilterSettings {
}
