package unnamed;

/**
 * A view of one preset collection of the preferences.
 */
public interface PrefsSet {
}
