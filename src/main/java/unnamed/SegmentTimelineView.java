package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The timeline view that segment layouts are placed on: the project whose track settings the
 * segments take, the scale between time and pixels, and the items the segments register.
 */
public class SegmentTimelineView
{
    public SegmentTimelineView( final Project project )
    {
        this.project = project;
    }

    /**
     * The project whose settings the segments on this view use.
     */
    public Project getTrackSettings()
    {
        return project;
    }

    /**
     * Sets the zoom: how many pixels one unit of time takes, and the time shown at x = 0.
     */
    public void setScale( final double pixelsPerUnit, final double origin )
    {
        assert Asserts.check( pixelsPerUnit > 0 );

        this.pixelsPerUnit = pixelsPerUnit;
        this.origin = origin;
    }


    public double getOrigin()
    {
        return origin;
    }

    /**
     * The time shown at the x position.
     */
    public double xToTime( final double x )
    {
        return origin + x / pixelsPerUnit;
    }

    /**
     * The x position at which the time is shown.
     */
    public double timeToX( final double time )
    {
        return ( time - origin ) * pixelsPerUnit;
    }

    public void addItem( final TimelineItem item )
    {
        items.add( item );
    }

    /**
     * Drops every item registered on the view.
     */
    public void releaseItems()
    {
        items.clear();
    }

    public List<TimelineItem> getItems()
    {
        return Collections.unmodifiableList( items );
    }

    private final Project project;

    private double pixelsPerUnit = 1;

    private double origin;

    private final List<TimelineItem> items = new ArrayList<>();
}
