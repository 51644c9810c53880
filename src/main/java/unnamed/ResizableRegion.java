/*
 * Adds nothing to TimelineScaleSource; it declares no members of its own.
 */
package unnamed;

public interface ResizableRegion extends TimelineScaleSource
{

}
