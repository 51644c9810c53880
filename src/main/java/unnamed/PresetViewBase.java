package unnamed;

/**
 * Marker type that SendPresetView extends; it declares no members.
 */
public interface PresetViewBase {
}
