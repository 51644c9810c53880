package unnamed;

/**
 * A panel that shows the devices of one track: the track container it belongs to.
 */
public interface DevicePanelHolder
{
	TrackContainer getTrack();
}
