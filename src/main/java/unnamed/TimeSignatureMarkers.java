package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The time signature markers of a project's timeline: from each marker's time on, the timeline runs
 * in the marker's signature, and before the first one in the project's own (its song settings').
 * Bars start at the start of the timeline and at each marker, one bar length of the signature in
 * force after another. The arranger's time signature lane shows the markers as its event list, and
 * the pencil adds to them (one step of the project's undo history each); the ruler counts its bars by
 * them.
 */
public class TimeSignatureMarkers extends TimelineMarkers<TimeSignatureMarkers.Marker>
    implements TimeSignatureEventList, TimeSignatureMarkerSequence
{
    /** The markers, in the order of their times. */
    private final List<Marker> markers = new ArrayList<>();

    public TimeSignatureMarkers(final Project project)
    {
        super(project);
    }

    /** The signature in force at the time: the last marker's at or before it, else the project's. */
    public TimeSignature signatureAt(final double time)
    {
        final Marker marker = markerAt(time);
        return marker != null ? marker.signature : project.getSongSettings().getTimeSignature().getValue();
    }

    private Marker markerAt(final double time)
    {
        Marker found = null;
        for (final Marker marker : markers)
        {
            if (marker.time <= time)
            {
                found = marker;
            }
        }
        return found;
    }

    /** The start of the bar after the one the time lies in. */
    public double nextBarStart(final double time)
    {
        final Marker marker = markerAt(time);
        final double origin = marker != null ? marker.time : 0.0;
        final double length = signatureAt(time).getBarLength();
        final double next = origin + (Math.floor((time - origin) / length + 1e-9) + 1) * length;
        for (final Marker later : markers)
        {
            if (later.time > time && later.time < next)
            {
                return later.time;
            }
        }
        return next;
    }

    /** The start of the bar nearest to the time. */
    public double nearestBarStart(final double time)
    {
        double start = 0.0;
        while (nextBarStart(start) <= time)
        {
            start = nextBarStart(start);
        }
        final double next = nextBarStart(start);
        return time - start <= next - time ? start : next;
    }

    /** Puts a marker of the signature at the time, in place of one there. */
    public void insert(final double time, final TimeSignature signature)
    {
        final Marker marker = new Marker(time, signature);
        markers.removeIf(other -> other.time == time);
        int index = 0;
        while (index < markers.size() && markers.get(index).time < time)
        {
            index++;
        }
        markers.add(index, marker);
        observers.changed();
    }

    /** Puts a marker of the signature at the time, in place of one there, as one step of the project's undo history. */
    public void insertUndoable(final double time, final TimeSignature signature)
    {
        final List<Marker> before = new ArrayList<>(markers);
        project.execute("Insert Time Signature Marker", new CommandHolder(project)
        {
            @Override
            public void perform()
            {
                insert(time, signature);
            }

            @Override
            public void revert()
            {
                markers.clear();
                markers.addAll(before);
                observers.changed();
            }
        });
    }

    /**
     * Adds a marker at the start of the bar nearest to the time, in the project's time signature, as
     * one step of the project's undo history; a bar that has a marker keeps it.
     */
    @Override
    public void addMarkerAt(final double time)
    {
        final double start = nearestBarStart(Math.max(0.0, time));
        if (markers.stream().anyMatch(marker -> marker.time == start))
        {
            return;
        }
        insertUndoable(start, project.getSongSettings().getTimeSignature().getCurrent());
    }

    @Override
    public int size()
    {
        return markers.size();
    }

    @Override
    public Marker getItem(final int index)
    {
        return markers.get(index);
    }

    @Override
    public MessageList getListenerSet()
    {
        return observers;
    }

    @Override
    public double[] getTimes()
    {
        return markers.stream().mapToDouble(marker -> marker.time).toArray();
    }

    @Override
    public boolean isReadOnly()
    {
        return project.isReadOnly();
    }

    /**
     * A time signature from a time on, an object of the project's model; its name is the signature
     * ("7/8"), which renaming it sets.
     */
    public final class Marker implements TimeSignatureEvent, com.drarovan.ramona.core.Context2
    {
        private final double time;
        private TimeSignature signature;

        Marker(final double time, final TimeSignature signature)
        {
            this.time = time;
            this.signature = signature;
        }

        @Override
        public double getTime()
        {
            return time;
        }

        @Override
        public int getNumerator()
        {
            return signature.getNumerator();
        }

        @Override
        public int getDenominator()
        {
            return signature.getDenominator();
        }

        /**
         * Takes the signature of a name such as "7/8", as one step of the project's undo history;
         * a name that is none leaves it as it is.
         */
        @Override
        public void setName(final String text)
        {
            final String[] parts = text.trim().split("\\s*/\\s*");
            if (parts.length == 2 && parts[0].matches("[1-9][0-9]?") && parts[1].matches("1|2|4|8|16|32"))
            {
                final TimeSignature old = signature;
                final TimeSignature given = new TimeSignature(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
                project.execute("Change Time Signature Marker", new CommandHolder(project)
                {
                    @Override
                    public void perform()
                    {
                        signature = given;
                        observers.changed();
                    }

                    @Override
                    public void revert()
                    {
                        signature = old;
                        observers.changed();
                    }
                });
            }
        }

        @Override
        public String toString()
        {
            return signature.toString();
        }
    }
}
