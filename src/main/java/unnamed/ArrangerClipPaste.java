package unnamed;

/**
 * Paste of copied launcher clips onto a track's arranger lane at a time position (already warped
 * by the caller when asked); with the copy modifier the clips are copied, otherwise moved there.
 */
class ArrangerClipPaste extends BaseTask
{
	final ClipboardPasteTarget2 target;
	final TypedNode track;
	final double time;
	final boolean duplicate;
	final WarpMode2 warpMode;

	ArrangerClipPaste(ClipboardPasteTarget2 target, Session session, Element2 element, int flags,
			TypedNode track, double time, boolean duplicate, WarpMode2 warpMode)
	{
		super(session, element, flags);
		this.target = target;
		this.track = track;
		this.time = time;
		this.duplicate = duplicate;
		this.warpMode = warpMode;
	}

	@Override
	protected void execute() throws TrackException
	{
		track.moveClips(target.getLauncherClips(), time, InsertModifier.COPY.isIn(getFlags()), warpMode);
	}
}
