package unnamed;

/**
 * A tag of a preset.
 */
public interface TagEntry {

    String getName();
}
