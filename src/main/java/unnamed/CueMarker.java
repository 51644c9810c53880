package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A cue marker of an arrangement: a named position that playback can be launched from. A marker
 * that is not active is skipped when the markers are looked up for playback.
 */
public abstract class CueMarker extends Group implements Context2, ItemMarker, ItemShape
{
    private String name;
    private double position;
    private boolean active = true;

    protected CueMarker()
    {
    }

    public String getName()
    {
        return name;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    public double getPosition()
    {
        return position;
    }

    public boolean isActive()
    {
        return active && !isDisposed();
    }

    /**
     * Starts playback from this marker; quantized, it starts on the next beat of the grid.
     */
    public abstract void launch(boolean quantized);
}
