package unnamed;

/**
 * Part of a clip that gives the clip one of its features.
 */
public interface ClipFeatureSource
{
  ClipFeature getFeature();
}
