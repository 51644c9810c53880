/*
 * Routing item that serializes a MidiNoteTarget. create attaches the track, which stores it and
 * writes the track info's child parameters, then activates the item. write emits the settings
 * name, then the settings between separators when there are any, then pan and mute.
 */
package unnamed;

import java.util.List;

public class TrackRouting extends AbstractTrackItem
{
	
	public static TrackRouting create(MidiNoteTarget track)
	{
		TrackRouting item = new TrackRouting();
		// Must come before activate, since activate only calls onAttach when a track is already
		// set.
		item.attach(track);
		item.activate();
		assert Assertions3.check(item.getContext());
		return item;
	}
	
	protected TrackRouting()
	{
	}
	
	protected final void attach(MidiNoteTarget track)
	{
		super.prepare();
		setTrack(track);
		writeChildren(getBuilder(), track.getTrackInfo().getChildParams());
	}
	
	@Override
	protected void write(ContentBuilder builder)
	{
		builder.writeValue(serialize(getTrack().getSettings().getName()));
		if (track.getSettings().size() > 0) {
			builder.writeSeparator();
			writeChildren(builder, track.getSettings());
			builder.writeSeparator();
		}
		builder.writeValue(serialize(getTrack().getPanValue()));
		builder.writeValue(serialize(getTrack().getMuteValue()));
	}
	
	private void writeChildren(ContentBuilder builder, ParamSet params)
	{
		for (TrackContainer param : (List<TrackContainer>) params.getItems())
		{
			writeChild(builder, param);
		}
	}
	
	private void writeChild(ContentBuilder builder, TrackContainer param)
	{
		builder.writeValue(serialize(param));
	}
}
