package unnamed;

/**
 * An animation that runs in steps until it says it is finished or its time is up: begin runs
 * before the first step, and each step is given the progress (0 to 1) and the time since the
 * step before, in seconds.
 */
abstract class Animation
{
    private final double duration;
    private double elapsed;
    private boolean begun;
    private boolean finished;

    protected Animation(double duration)
    {
        this.duration = duration;
    }

    protected void begin()
    {
        begun = true;
        elapsed = 0.;
        finished = false;
    }

    protected abstract void update(double progress, double time);

    protected void setFinished(boolean finished)
    {
        this.finished = finished;
    }

    public boolean isFinished()
    {
        return finished;
    }

    /** Runs one step of time seconds; false once the animation is finished. */
    public boolean step(double time)
    {
        if (!begun)
        {
            begin();
        }
        if (finished)
        {
            return false;
        }
        elapsed += time;
        update(duration > 0. ? Math.min(1., elapsed / duration) : 1., time);
        if (duration > 0. && elapsed >= duration)
        {
            finished = true;
        }
        return !finished;
    }
}
