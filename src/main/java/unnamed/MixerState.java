package unnamed;

/**
 * The mixer view of a track: the list of its child tracks.
 */
public interface MixerState extends TransportModel {

  ListView getChildTracks();
}
