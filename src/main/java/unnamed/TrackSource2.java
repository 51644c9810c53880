/*
 * Track source that also exposes its track as a ParamSet.
 */
package unnamed;

public interface TrackSource2 extends TrackSource
{
   ParamSet getTrack();
}
