package unnamed;

import java.io.File;

/**
 * Stand-in: the audio engine that renders is a host outside this program. The task bounces one
 * clip (its editor is the source of a stage of its own) through the engine; here it is reported
 * finished without audio, and keeps whatever result the stage hands to finish.
 */
class ClipBounceTask extends BounceTask
{
	final ClipEditorBase clip;
	private boolean succeeded;
	private String errorMessage;
	private Object result;

	ClipBounceTask(final ClipEditorBase clip)
	{
		this.clip = clip;
	}

	public ClipEditorBase getClip()
	{
		return clip;
	}

	/** The clip's bounce is placed by the job, not written to a file of its own. */
	@Override
	public File getOutputFile()
	{
		return null;
	}

	@Override
	public BounceStage createStage(final BounceOptions options)
	{
		return new BounceStage();
	}

	@Override
	public Object createSource(final BounceOptions options)
	{
		return clip;
	}

	@Override
	public void prepare()
	{
		// The clip needs no preparation: its editor is the source as it is.
	}

	@Override
	protected void onFinished(final boolean success, final String errorMessage, final Object result)
	{
		this.succeeded = success;
		this.errorMessage = errorMessage;
		this.result = result;
	}

	public boolean isSucceeded()
	{
		return succeeded;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public Object getResult()
	{
		return result;
	}
}
