package unnamed;

/**
 * Gives the localized names of an item.
 */
public interface LabelSource {

    void fill(LocalizedStringList names);
}
