package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.clip.ClipData;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;

/**
 * Paste of copied launcher clips into a track's launcher slots, from the point's slot on; with the
 * copy modifier the clips are copied, otherwise moved there.
 */
class LauncherClipPaste extends BaseTask
{
	final ClipboardPasteTarget2 target;
	final TypedNode track;
	final ClipLauncherClipInsertionPoint point;
	final boolean duplicate;
	final ClipData clipData;

	LauncherClipPaste(ClipboardPasteTarget2 target, Session session, Element2 element, int flags,
			TypedNode track, ClipLauncherClipInsertionPoint point, boolean duplicate, ClipData clipData)
	{
		super(session, element, flags);
		this.target = target;
		this.track = track;
		this.point = point;
		this.duplicate = duplicate;
		this.clipData = clipData;
	}

	@Override
	protected void execute() throws TrackException
	{
		track.deleteClips(target.getLauncherClips(), point.getSlotIndex(), InsertModifier.COPY.isIn(getFlags()));
	}
}
