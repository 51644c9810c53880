/*
 * Interface that adds no members of its own to CapabilityMarker.
 */
package unnamed;

public interface CapabilityView
      extends CapabilityMarker
{
}
