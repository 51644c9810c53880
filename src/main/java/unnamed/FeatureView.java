/*
 * Interface that adds no members of its own to FeatureMarker.
 */
package unnamed;

public interface FeatureView
  extends FeatureMarker
{
}
