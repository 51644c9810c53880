/*
 * An asynchronous task that pastes the paste target's clipboard tracks, together with its
 * selection, into a group track. The constructor fixes the target, count, replace mode and copier
 * category.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.clipboard.track.ClipLauncherTrackInsertionPoint;

class InsertClipLauncherTrackCommand extends BaseTask {

	InsertClipLauncherTrackCommand(ClipboardPasteTarget paster, Session session, Element2 element,
								   int flags, GroupTrack insertionTarget, int trackIndex, int count,
								   boolean replace, ContentCopier category,
								   ClipLauncherTrackInsertionPoint insertionPoint) {
		super(session, element, flags);
		this.parent = paster;
		this.insertionTarget = insertionTarget;
		this.trackIndex = trackIndex;
		this.count = count;
		this.replace = replace;
		this.category = category;
		this.insertionPoint = insertionPoint;
	}

	@Override
	public boolean isAsync() {
		return true;
	}

	@Override
	protected void execute() throws TrackException {
		// The synchronous path pastes at the fixed trackIndex. The selection must be a
		// TrackSelection, or the cast throws.
		insertionTarget.pasteTracks(trackIndex, parent.getClipboard(), (TrackSelection) parent.getSelection(), count, replace, category);
	}

	protected void insertTracks(Completion completion) {
		// The asynchronous path uses the insertion point's index instead of trackIndex and passes
		// the completion on to the group track.
		insertionTarget.pasteTracksAt(parent.getClipboard(), (TrackSelection) parent.getSelection(), insertionPoint.getIndex(), count, replace, category,
				completion);
	}

	final int trackIndex;
	final int count;
	final GroupTrack insertionTarget;
	final boolean replace;
	final ContentCopier category;
	final ClipboardPasteTarget parent;
	final ClipLauncherTrackInsertionPoint insertionPoint;

	@Override
	protected void executeAsync(Callback2 callback) {
		// The callback must be a Completion, or the cast throws ClassCastException.
		insertTracks((Completion) callback);
	}

}
