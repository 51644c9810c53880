package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tempo of an imported file: its tempo changes as (beat, beats per minute) pairs, in order.
 */
public final class TempoEntryValue
{
    private final List<double[]> points = new ArrayList<>();

    /** Adds a tempo change at the beat. */
    public void add( final double beat, final double bpm )
    {
        this.points.add( new double[] { beat, bpm } );
    }

    public List<double[]> getPoints()
    {
        return Collections.unmodifiableList( this.points );
    }

    /** True when the tempo changes over the file, so there is automation to import. */
    public boolean hasTempoAutomation()
    {
        for( final double[] point : this.points )
        {
            if( point[1] != this.points.get( 0 )[1] )
            {
                return true;
            }
        }
        return false;
    }
}
