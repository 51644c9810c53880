package unnamed;

/**
 * Paste of copied launcher clips (or of the tracks of a copied arranger time range) onto a track's
 * arranger lane at a time position (already warped by the caller when asked); with the copy
 * modifier the clips are copied, otherwise moved there.
 */
class ArrangerClipPaste extends BaseTask
{
	final ClipboardPasteTarget2 target;
	final ArrangerTimeClipboardTarget timeTarget;
	/** The track pasted onto: a TypedNode for the launcher clips, the time range's TrackModel otherwise. */
	final Object track;
	final double time;
	/** The end of the pasted span; equal to time when the paste snapped. */
	final double endTime;
	final boolean duplicate;
	final WarpMode2 warpMode;

	ArrangerClipPaste(ClipboardPasteTarget2 target, Session session, Element2 element, int flags,
			TypedNode track, double time, boolean duplicate, WarpMode2 warpMode)
	{
		super(session, element, flags);
		this.target = target;
		this.timeTarget = null;
		this.track = track;
		this.time = time;
		this.endTime = time;
		this.duplicate = duplicate;
		this.warpMode = warpMode;
	}

	/** The paste of an arranger time range onto a track, over the span start to end. */
	ArrangerClipPaste(ArrangerTimeClipboardTarget target, Session session, Element2 element, int flags,
			TrackModel track, double start, double end, WarpMode2 clipTiming, boolean copyTrackSettings)
	{
		super(session, element, flags);
		this.target = null;
		this.timeTarget = target;
		this.track = track;
		this.time = start;
		this.endTime = end;
		this.duplicate = copyTrackSettings;
		this.warpMode = clipTiming;
	}

	@Override
	protected void execute() throws TrackException
	{
		final Object node = track;
		if (!(node instanceof TypedNode))
			throw new TrackException("Clips can't be pasted onto this track");
		final java.util.List items = target != null ? target.getLauncherClips() : timeTarget.getItems();
		((TypedNode) node).moveClips(items, time, InsertModifier.COPY.isIn(getFlags()), warpMode);
	}
}
