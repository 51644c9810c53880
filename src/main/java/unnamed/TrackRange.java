/*
 * Holds a track and a start and end value set by a subclass through setTrackRange, and exposes
 * them through MarkerExtension accessors. The type-level accessors return the RangeKind singleton.
 * The view-level ones return the wrapped view from getView.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.TrackBase;

public abstract class TrackRange extends InitializableBase implements MarkerExtension
{
    protected TrackRange () { }


    /**
     * The track must be non-null. Start and end are stored exactly as given.
     */
    protected final void setTrackRange (final TypedNode track, final double rangeStart, final double rangeEnd)
    {
        assert FloatCore.isCodeGenEnabled(track != null);

        this.track = track;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }


    public TrackView getView ()
    {
        // Casts this to TrackView and Context2 and has the kind singleton wrap it. Each
        // view-returning accessor below goes through here.
        return (TrackView) RangeKind.instance.wrap((com.drarovan.ramona.core.Context2) (TrackView) this);
    }


    public RangeKind getKind ()
    {
        return RangeKind.instance;
    }


    public TypedNode getTrack ()
    {
        return track;
    }


    @Override
    public TrackBase getTrackBase ()
    {
        return getTrack();
    }


    @Override
    public RangeKindBase rangeKind ()
    {
        return getKind();
    }


    @Override
    public double getStart ()
    {
        return rangeStart;
    }


    @Override
    public double getEnd ()
    {
        return rangeEnd;
    }


    @Override
    public TrackView asInitializable ()
    {
        return getView();
    }


    @Override
    public TextContext getText ()
    {
        return getKind();
    }


    @Override
    public com.drarovan.ramona.core.Context2 getContext ()
    {
        return getView();
    }


    @Override
    public ZoneKind getZone ()
    {
        return getKind();
    }


    @Override
    public TrackView getInfo ()
    {
        return getView();
    }


    @Override
    public TrackView getGroup ()
    {
        return getView();
    }


    @Override
    public KindContext getKindContext ()
    {
        return getKind();
    }


    @Override
    public Object clone ()
    {
        return getView();
    }


    protected TypedNode track;

    /**
     * Both bounds stay 0 until setTrackRange runs.
     */
    protected double rangeStart = 0;
    protected double rangeEnd = 0;
}
