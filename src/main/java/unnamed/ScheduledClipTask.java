/*
 * Holds everything needed to schedule one clip on a track. That covers the clip index, item list,
 * target node, beat range, envelope, offset and looping flag. execute hands all of it to
 * ClipScheduler.schedule together with the track set and channel from the superclass. The clip is
 * stored by the superclass as its timeline.
 */
package unnamed;

import java.util.List;

class ScheduledClipTask extends ScheduledTrackTask
{

    private final int index;
    private final List items;
    private final TypedNode target;
    /**
     * Start and end of the clip's span in beats; they are passed on as they are, with no check
     * here that start is before end.
     */
    private final double startBeat;
    private final double endBeat;
    private final Envelope envelope;
    private final boolean looping;
    private double offset;


    public ScheduledClipTask(final Project project,
            final TypedTreeGroup clip, final int index,
            final double position, final double offset, final List items,
            final TypedNode target, final double startBeat, final double endBeat,
            final Envelope envelope, final boolean looping,
            final TrackContainer container)
    {
        super(project, clip, position, container);
        this.index = index;
        this.items = items;
        this.target = target;
        this.startBeat = startBeat;
        this.endBeat = endBeat;
        this.envelope = envelope;
        this.offset = offset;
        this.looping = looping;
    }


    /**
     * Casts the superclass timeline, which the constructor set from the clip argument, so the cast
     * always holds for this task.
     */
    public TypedTreeGroup getClip()
    {
        return (TypedTreeGroup) super.getTimeline();
    }


    public int getIndex()
    {
        return this.index;
    }


    public List getItems()
    {
        return this.items;
    }


    public TypedNode getTarget()
    {
        return this.target;
    }


    public double getStartBeat()
    {
        return this.startBeat;
    }


    public double getEndBeat()
    {
        return this.endBeat;
    }


    public Envelope getEnvelope()
    {
        return this.envelope;
    }


    public boolean isLooping()
    {
        return this.looping;
    }


    @Override
    protected void execute() throws TrackException
    {
        // The fixed true and null arguments, and this task as the last argument, are decided here
        // and not by the caller.
        ClipScheduler.schedule(this.getTracks(), this.getClip(), this.getIndex(), this.getChannel(),
                this.offset, this.items, this.target, this.startBeat, this.endBeat, this.envelope,
                true, this.looping, null, this);
    }


    /**
     * Goes through getClip, which reads super.getTimeline, so this override does not call itself.
     */
    @Override
    public TypedNode getTimeline()
    {
        return this.getClip();
    }

}
