/*
 * Accepts only device panels whose track is the given track container. accepts casts its argument
 * to Component, so a non-null object of any other type throws a ClassCastException.
 */
package unnamed;

class DevicePanelTrackFilter implements LaneFilter
{
	final TrackContainer owner;

	final TrackFilterHost outer;

	DevicePanelTrackFilter(TrackFilterHost trackFilterHost, TrackContainer trackContainer) {
		outer = trackFilterHost;
		owner = trackContainer;
	}

	public boolean matches(Component component) {
		if (component instanceof DevicePanel &&
				owner == ((DevicePanelHolder) component).getTrack()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean accepts(Object o) {
		return matches((Component) o);
	}
}
