package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The arranger's lane of cue markers, above its tracks: the cue markers of the project's
 * arrangement, which the arranger's ruler lays its markers out from and inserts into, each insert
 * one step of the project's undo history. The transport jumps between the same markers.
 */
public class CueMarkerLane implements MarkerLane, RulerAdapter
{
    private final Project project;

    public CueMarkerLane(final Project project)
    {
        this.project = project;
    }

    /** The timeline whose position the markers set: the project's transport. */
    @Override
    public TimelineEditor getTimeline()
    {
        return project.getTransport();
    }

    @Override
    public List<? extends CueMarker> getCueMarkers()
    {
        final ArrangerTimeline timeline = project.getArrangement().getTimeline();
        final List<CueMarker> markers = new ArrayList<>();
        for (int i = 0; i < timeline.getCueMarkerCount(); i++)
        {
            markers.add((CueMarker) timeline.getCueMarker(i));
        }
        markers.sort(Comparator.comparingDouble(CueMarker::getPosition));
        return markers;
    }

    /** Puts a cue marker, named by its number, at the time; undoing takes it away again. */
    @Override
    public void insertCueMarker(final double time)
    {
        final ArrangerTimeline timeline = project.getArrangement().getTimeline();
        final Marker marker = new Marker(Math.max(0.0, time), String.valueOf(timeline.getCueMarkerCount() + 1));
        project.execute("Insert Cue Marker", new CommandHolder(project)
        {
            @Override
            public void perform()
            {
                timeline.addCueMarker(marker);
                project.getTransport().addCueMarker(marker.getPosition());
            }

            @Override
            public void revert()
            {
                timeline.removeCueMarker(marker);
                project.getTransport().removeCueMarker(marker.getPosition());
            }
        });
    }

    /** A cue marker of the arrangement; launching it plays from its position. */
    private final class Marker extends CueMarker
    {
        private final double position;

        Marker(final double position, final String name)
        {
            this.position = position;
            setName(name);
        }

        @Override
        public double getPosition()
        {
            return position;
        }

        @Override
        public void launch(final boolean quantized)
        {
            project.getTransport().launchAt(position, quantized);
        }
    }
}
