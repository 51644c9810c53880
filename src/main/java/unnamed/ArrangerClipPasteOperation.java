package unnamed;

/**
 * Paste of copied clips onto a track's arranger lane, the first clip starting at clipStart (the
 * caller has applied the copy offset, snapping and the shift limit); with the copy modifier the
 * clips are copied, otherwise moved there.
 */
class ArrangerClipPasteOperation extends BaseTask
{
	final ClipboardPasteTarget target;
	final TypedNode track;
	final double clipStart;
	final boolean insert;
	final WarpMode2 timing;

	ArrangerClipPasteOperation(ClipboardPasteTarget target, Session session, Element2 element, int flags,
			TypedNode track, double clipStart, boolean insert, WarpMode2 timing)
	{
		super(session, element, flags);
		this.target = target;
		this.track = track;
		this.clipStart = clipStart;
		this.insert = insert;
		this.timing = timing;
	}

	@Override
	protected void execute() throws TrackException
	{
		track.moveClips(target.getItems(), clipStart, InsertModifier.COPY.isIn(getFlags()), timing);
	}
}
