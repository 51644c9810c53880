package unnamed;

/**
 * Stand-in: the audio engine that renders is a host outside this program. The task bounces one
 * track between two times (a selected time range) into a new arranger clip through the engine;
 * here it is reported finished without audio, so no clip is made (getClip stays null until a
 * result clip is handed to finish).
 */
class RangeBounceTask extends TrackRenderTask
{
	private ArrangerClip clip;

	RangeBounceTask(final Track2 track, final double start, final double end)
	{
		super(track, start, end, null);
	}

	/** The arranger clip the bounce made, null while none was made. */
	public ArrangerClip getClip()
	{
		return clip;
	}

	@Override
	protected void onFinished(final boolean success, final String errorMessage, final Object result)
	{
		super.onFinished(success, errorMessage, result);
		clip = success && result instanceof ArrangerClip ? (ArrangerClip) result : null;
	}
}
