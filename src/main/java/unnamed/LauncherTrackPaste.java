package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.clipboard.track.ClipLauncherTrackInsertionPoint;

/**
 * Paste of copied launcher clips onto a group's launcher track area: the clips go into the group
 * at the track index of the point, from the point's scene on. Without the copy modifier the clips
 * there are replaced.
 */
class LauncherTrackPaste extends BaseTask
{
	final ClipboardPasteTarget2 target;
	final GroupTrack track;
	final ClipLauncherTrackInsertionPoint point;
	final boolean duplicate;

	LauncherTrackPaste(ClipboardPasteTarget2 target, Session session, Element2 element, int flags,
			GroupTrack track, ClipLauncherTrackInsertionPoint point, boolean duplicate)
	{
		super(session, element, flags);
		this.target = target;
		this.track = track;
		this.point = point;
		this.duplicate = duplicate;
	}

	@Override
	protected void execute() throws TrackException
	{
		track.pasteAtIndex(target.getLauncherClips(), point.getIndex(), point.getSceneIndex(),
				!InsertModifier.COPY.isIn(getFlags()));
	}
}
