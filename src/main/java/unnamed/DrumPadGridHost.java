/*
 * Marker type extending GridHostBase, declaring nothing further.
 */
package unnamed;

public interface DrumPadGridHost extends GridHostBase {
}
