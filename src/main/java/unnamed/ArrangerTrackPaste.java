package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;

/**
 * Paste of copied launcher clips onto a group's arranger track area, at a time position (already
 * warped by the caller when asked). Without the copy modifier what lies there is replaced.
 */
class ArrangerTrackPaste extends BaseTask
{
	final ClipboardPasteTarget2 target;
	final GroupTrack track;
	final int index;
	final double time;
	final boolean duplicate;
	final WarpMode2 warpMode;

	ArrangerTrackPaste(ClipboardPasteTarget2 target, Session session, Element2 element, int flags,
			GroupTrack track, int index, double time, boolean duplicate, WarpMode2 warpMode)
	{
		super(session, element, flags);
		this.target = target;
		this.track = track;
		this.index = index;
		this.time = time;
		this.duplicate = duplicate;
		this.warpMode = warpMode;
	}

	@Override
	protected void execute() throws TrackException
	{
		track.pasteAt(target.getLauncherClips(), time, !InsertModifier.COPY.isIn(getFlags()), warpMode);
	}
}
