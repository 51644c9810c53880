package unnamed;

import com.drarovan.flt.widget.core.timeline.EditMode;
import com.drarovan.ramona.core.CopyMode;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries the content of one clip into another: the lanes (once, when asked for), and the
 * automation points and audio events that start within the copied range, with the expression
 * references. MOVE_NOTES takes the carried events out of the source; any other mode copies.
 */
public final class NoteEditAction
{
    private final ClipEditorBase source;

    private final double sourceOffset;

    private final ClipEditorBase target;

    private final boolean withLanes;

    private final EditMode mode;

    private final double targetOffset;

    public NoteEditAction( final ClipEditorBase source, final double sourceOffset, final ClipEditorBase target,
        final boolean withLanes, final EditMode mode, final double targetOffset )
    {
        this.source = source;
        this.sourceOffset = sourceOffset;
        this.target = target;
        this.withLanes = withLanes;
        this.mode = mode;
        this.targetOffset = targetOffset;
    }

    /** Carries the source's content from its offset, length beats long, to the target. */
    public void apply( final double length )
    {
        final GroupTrack2 from = this.source.getContent();
        final GroupTrack2 to = this.target.getContent();
        final double start = this.sourceOffset;
        final double end = start + length;
        if( this.withLanes && to.getLaneSet().getLanes().isEmpty() )
        {
            final AbstractLaneContainer lanes = this.target.getLaneContainer();
            for( final Object lane : from.getLaneSet().getLanes() )
            {
                final Object copy = lane instanceof Group ? ( (Group) lane ).copy( CopyMode.DEEP ) : lane;
                lanes.addLane( (Lane) copy );
            }
        }
        final List carried = new ArrayList();
        for( final Object point : from.getAutomationPoints() )
        {
            final TimelineItem item = ( (AutomationPoint) point ).getItem();
            if( item == null || item.getStart() >= start && item.getStart() < end )
            {
                carried.add( point );
            }
        }
        for( final Object event : from.getAudioEvents() )
        {
            final double at = ( (AudioEvent) event ).getStart();
            if( at >= start && at < end )
            {
                carried.add( event );
            }
        }
        carried.addAll( from.getExpressionRefs() );
        for( final Object item : carried )
        {
            if( this.mode == EditMode.MOVE_NOTES )
            {
                from.remove( item, false );
            }
            to.add( this.mode != EditMode.MOVE_NOTES && item instanceof Group ? ( (Group) item ).copy( CopyMode.DEEP ) : item );
        }
        // The target's range covers the carried span at the target offset.
        final List<Double> range = to.getRange();
        to.setRange( Math.min( range.get( 0 ), this.targetOffset ), Math.max( range.get( 1 ), this.targetOffset + length ) );
        if( this.mode == EditMode.MOVE_NOTES )
        {
            from.refresh();
        }
    }
}
