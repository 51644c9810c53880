/*
 * Value observer whose getTrackInfo is declared again here as abstract.
 */
package unnamed;

public abstract interface TrackListener extends ValueObserver
{
  @Override
  public abstract TrackInfo getTrackInfo();
}
