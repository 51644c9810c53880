package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;

/**
 * Paste of copied scenes (their launcher clips) at a scene index of a group. An insert first makes
 * a new scene there and fills it; otherwise the clips of the scene at the index are replaced.
 */
class ScenePaste extends BaseTask
{
	final ClipboardPasteTarget2 target;
	final boolean insert;
	final GroupTrack track;
	final int index;

	ScenePaste(ClipboardPasteTarget2 target, Session session, Element2 element, int flags,
			boolean insert, GroupTrack track, int index)
	{
		super(session, element, flags);
		this.target = target;
		this.insert = insert;
		this.track = track;
		this.index = index;
	}

	@Override
	protected void execute() throws TrackException
	{
		if (insert) {
			track.createScene(index, new SceneSelection());
		}
		track.pasteAtIndex(target.getLauncherClips(), 0, index, !insert);
	}
}
