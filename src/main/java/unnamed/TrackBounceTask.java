package unnamed;

import java.io.File;

/**
 * Stand-in: the audio engine that renders a track is a host outside this program. The task renders
 * one track between two times into its file through the engine; here it is reported finished
 * without audio, so it produces no clip (getArrangerClip stays null until a result clip is handed
 * to finish).
 */
class TrackBounceTask extends TrackRenderTask
{
	private ArrangerClip arrangerClip;

	TrackBounceTask(final Track2 track, final double start, final double end, final File file)
	{
		super(track, start, end, file);
	}

	/** The arranger clip made from the bounced file, null while none was made. */
	public ArrangerClip getArrangerClip()
	{
		return arrangerClip;
	}

	@Override
	protected void onFinished(final boolean success, final String errorMessage, final Object result)
	{
		super.onFinished(success, errorMessage, result);
		arrangerClip = success && result instanceof ArrangerClip ? (ArrangerClip) result : null;
	}
}
