package unnamed;

import java.io.File;
import java.util.List;

/**
 * One piece of work of an audio bounce: it makes the stage it renders in and its source for that
 * stage, is prepared before rendering and finished with the stage's result.
 */
public abstract class BounceTask
{
  private AudioBounceJob job;
  private RenderSettings renderSettings;
  private boolean done;

  protected BounceTask()
  {
  }

  public AudioBounceJob getJob()
  {
    return job;
  }

  void setJob(final AudioBounceJob job)
  {
    this.job = job;
  }

  /** The file the task writes, or null when it writes none. */
  public abstract File getOutputFile();

  public RenderSettings getRenderSettings()
  {
    return renderSettings;
  }

  public void setRenderSettings(final RenderSettings renderSettings)
  {
    this.renderSettings = renderSettings;
  }

  public abstract BounceStage createStage(BounceOptions options);

  public abstract Object createSource(BounceOptions options);

  /** Whether the task renders in the stage of the tasks in the bucket: only with tasks of its own kind. */
  public boolean canJoin(final List bucket)
  {
    for (final Object other : bucket) {
      if (((BounceTask) other).isMasterBounce() != isMasterBounce()) {
        return false;
      }
    }
    return true;
  }

  /** True when the task bounces the master output, so every track is prepared. */
  public boolean isMasterBounce()
  {
    return false;
  }

  /** Prepares the task's tracks before its stage renders. */
  public abstract void prepare();

  public boolean isDone()
  {
    return done;
  }

  /** Ends the task with its stage's result, or with the error that failed it. */
  public void finish(final boolean success, final String errorMessage, final Object result)
  {
    done = true;
    onFinished(success, errorMessage, result);
  }

  protected abstract void onFinished(boolean success, String errorMessage, Object result);
}
