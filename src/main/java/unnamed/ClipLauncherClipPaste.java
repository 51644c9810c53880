package unnamed;

import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;

/**
 * Paste of the tracks of a copied arranger time range into a track's launcher slots, from the
 * point's slot on; with the copy modifier they are copied, otherwise moved there.
 */
class ClipLauncherClipPaste extends BaseTask
{
	final ArrangerTimeClipboardTarget target;
	final TrackBase track;
	final int slotIndex;
	final boolean copyTrackSettings;
	final ClipLauncherClipInsertionPoint point;

	ClipLauncherClipPaste(ArrangerTimeClipboardTarget target, Session session, Element2 element, int flags,
			TrackBase track, int slotIndex, boolean copyTrackSettings, ClipLauncherClipInsertionPoint point)
	{
		super(session, element, flags);
		this.target = target;
		this.track = track;
		this.slotIndex = slotIndex;
		this.copyTrackSettings = copyTrackSettings;
		this.point = point;
	}

	@Override
	protected void execute() throws TrackException
	{
		// The track must be a typed node, or the cast throws.
		((TypedNode) track).deleteClips(target.getItems(), slotIndex, InsertModifier.COPY.isIn(getFlags()));
	}
}
