package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;

import java.util.List;

/**
 * Paste of copied launcher clips (or of the tracks of a copied arranger time range) onto a group's
 * arranger track area, at a time position (already warped by the caller when asked). Without the
 * copy modifier what lies there is replaced.
 */
class ArrangerTrackPaste extends BaseTask
{
	final ClipboardPasteTarget2 target;
	final ArrangerTimeClipboardTarget timeTarget;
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
		this.timeTarget = null;
		this.track = track;
		this.index = index;
		this.time = time;
		this.duplicate = duplicate;
		this.warpMode = warpMode;
	}

	/** The paste of an arranger time range: its tracks go to the group at the time. */
	ArrangerTrackPaste(ArrangerTimeClipboardTarget target, Session session, Element2 element, int flags,
			GroupTrack track, int index, double time, boolean duplicate, WarpMode2 warpMode)
	{
		super(session, element, flags);
		this.target = null;
		this.timeTarget = target;
		this.track = track;
		this.index = index;
		this.time = time;
		this.duplicate = duplicate;
		this.warpMode = warpMode;
	}

	private List getPastedItems()
	{
		return target != null ? target.getLauncherClips() : timeTarget.getItems();
	}

	@Override
	protected void execute() throws TrackException
	{
		track.pasteAt(getPastedItems(), time, !InsertModifier.COPY.isIn(getFlags()), warpMode);
	}
}
