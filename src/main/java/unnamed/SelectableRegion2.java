/*
 * Declares no members; like ResizableRegion, it only extends TimelineScaleSource.
 */
package unnamed;

public interface SelectableRegion2 extends TimelineScaleSource
{

}
