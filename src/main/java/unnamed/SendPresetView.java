/*
 * Marker interface adding no members to PresetViewBase.
 */
package unnamed;

public interface SendPresetView extends PresetViewBase {
}
