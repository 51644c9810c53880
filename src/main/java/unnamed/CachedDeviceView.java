/*
 * A command that keeps a track, index, source group, routing config, position and two flags from
 * construction. When it executes, it hands all of them to TrackOperations.applyNoteChannels
 * together with itself.
 */
package unnamed;

class CachedDeviceView extends CommandHolder {

	protected CachedDeviceView(Track2 track, int index, TypedTreeGroup source, RoutingInfo config, int pos, boolean selected, boolean locked) {
		// The command's project is taken from the source group, so source must not be null.
		super(source.getProject());
		this.track = track;
		this.index = index;
		this.source = source;
		this.config = config;
		this.position = pos;
		// The selected and locked flags are stored and passed on in that order.
		this.selected = selected;
		this.locked = locked;
	}

	public Track2 getTrack() {
		return track;
	}

	public int getIndex() {
		return index;
	}

	public TypedTreeGroup getSource() {
		return source;
	}

	public RoutingInfo getConfig() {
		return config;
	}

	public int getPosition() {
		return position;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isLocked() {
		return locked;
	}

	@Override
	protected void execute() {
		// The literal true goes between the position and the two flags; the command itself and a
		// null go last.
		TrackOperations.applyNoteChannels(track, index, source, config, position, true, selected, locked, this, null);
	}

	private final Track2 track;
	private final int index;
	private final TypedTreeGroup source;
	private final RoutingInfo config;
	private final int position;
	private final boolean selected;
	private final boolean locked;
}
