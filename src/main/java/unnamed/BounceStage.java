package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One render pass of an audio bounce: the sources of its tasks, rendered together. The renderer
 * starts it, reports its progress and completes it; each step is passed on to the job. Stages
 * order by when they were made.
 */
public class BounceStage
{
  private static int created;

  private final int order;
  private final List sources = new ArrayList();
  private AudioBounceJob job;
  private Object result;
  private boolean cancelled;
  private boolean completed;

  public BounceStage()
  {
    synchronized (BounceStage.class) {
      order = created++;
    }
  }

  public int getOrder()
  {
    return order;
  }

  public void addSource(final Object source)
  {
    sources.add(source);
  }

  public List getSources()
  {
    return Collections.unmodifiableList(sources);
  }

  /** Joins the stage to the job it renders for. */
  public void prepare(final AudioBounceJob job)
  {
    this.job = job;
  }

  /** Called by the renderer when the stage starts. */
  public void start()
  {
    job.onStageReady(this);
  }

  public void setProgress(final double progress)
  {
    job.reportProgress(this, progress);
  }

  /** Called by the renderer when the stage ended; the result is what the tasks are finished with. */
  public void complete(final boolean success, final String errorMessage, final Object result)
  {
    if (!completed) {
      completed = true;
      this.result = result;
      job.finishStage(this, success, errorMessage);
    }
  }

  public Object getResult()
  {
    return result;
  }

  public boolean isCancelled()
  {
    return cancelled;
  }

  /** Stops the stage; a stage not yet completed ends as failed. */
  public void cancel()
  {
    cancelled = true;
    if (job != null) {
      complete(false, "Cancelled", null);
    }
  }

  /** The options a bounce starts with when its progress is stopped: nothing special is asked. */
  public static BounceOptions stopped()
  {
    return BounceOptions.getDefault();
  }
}
