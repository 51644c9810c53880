/*
 * A horizontal, scrollable, lane-based track widget that shows clips as ClipView children. create
 * runs init (argument checks, base initialisation, children, default layout) and then completeInit
 * before returning the widget. The protected constructor alone leaves the widget uninitialised.
 * Pressing on a clip adds it to the widget's slot and commits before the base press handling runs.
 * Note clips are refreshed through their own view, and all other clips through the base class.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;

public class ClipTrackWidget extends TrackLaneWidget
{

    public static ClipTrackWidget create(ParamSet owner, int size)
    {
        ClipTrackWidget widget = new ClipTrackWidget();
        widget.init(owner, size);
        widget.completeInit();
        // With assertions on, a widget that completeInit left uninitialised fails here instead of
        // being returned.
        if(!assertionsDisabled && !Assertions3.check(widget.isInitialized()))
            throw new AssertionError();
        else
            return widget;
    }

    public static ClipTrackWidget createFor(ParamSet owner)
    {
        // Passes the owner's own getSize() as the size argument.
        return create(owner, owner.getSize());
    }

    protected ClipTrackWidget()
    {
    }

    protected final void init(ParamSet owner, int size)
    {
        if(!assertionsDisabled && !Assertions3.check(owner != null))
            throw new AssertionError();
        if(!assertionsDisabled && !Assertions3.check(size >= 0))
        {
            throw new AssertionError();
        } else
        {
            super.initialize(owner, size);
            initChildren();
            setLayout(DefaultLayout.create());
            return;
        }
    }

    @Override
    protected int getHeaderHeight()
    {
        return 0;
    }

    @Override
    protected boolean isLaneBased()
    {
        return true;
    }

    @Override
    protected int getMinimumHeight()
    {
        // Reserves a scaled 30-unit minimum only while the widget has no lanes; with one or more
        // lanes the minimum is 0.
        return getLaneCount() > 0 ? 0 : (int)scaled(30L);
    }

    protected ClipView createClipView(ClipModel clip)
    {
        return ClipView.create(clip, this);
    }

    public ClipView getClipView(ClipModel clip)
    {
        // The base view is cast to ClipView; views made through createView are ClipViews, and a
        // missing view casts to null.
        return (ClipView)super.getView(clip);
    }

    @Override
    protected LaneView createLaneView(LaneInfo info, int trackBarLevel)
    {
        ClipLaneView view = ClipLaneView.create(info, trackBarLevel);
        view.setOpacity(1.0F);
        return view;
    }

    @Override
    protected void onPointerPressed(PointerContext context, double x, double y, InputModifiers modifiers)
    {
        // The pointer coordinates are truncated to whole units before the hit test.
        ClipView view = (ClipView)findViewAt((long)x, (long)y, ClipView.class);
        if(view != null)
        {
            ClipModel clip = view.getClip();
            PluginDeviceSlot slot = getSlot();
            // The clip is added only if absent, so pressing a clip already in the slot causes no
            // commit.
            if(!slot.contains(clip))
            {
                slot.add(clip);
                slot.commit();
            }
        }
        // The base handling runs whether or not a clip was hit.
        super.onPointerPressed(context, x, y, modifiers);
    }

    @Override
    protected Orientation getOrientation()
    {
        return Orientation.HORIZONTAL;
    }

    @Override
    protected boolean isScrollable()
    {
        return true;
    }

    @Override
    protected long getContentOffset(SignalType kind)
    {
        // Example: NOTE gets scaled(11), AUDIO gets scaled(219) minus scaled(11), and every other
        // kind gets 0. Where scaled returns its argument, AUDIO gets 219 - 11 = 208.
        long second = scaled(11L);
        switch(kind)
        {
        case NOTE:
            return second;

        case AUDIO:
            long size = scaled(219L);
            return size - second;

        default:
            return 0L;
        }
    }


    @Override
    public void refreshClip(ClipModel clip)
    {
        if(clip instanceof NoteClip)
        {
            ClipView noteEditor = getClipView(clip);
            // With assertions off, a note clip without a view is skipped instead of failing.
            if(!assertionsDisabled && !Assertions3.check(noteEditor != null))
                throw new AssertionError();
            if(noteEditor != null)
                noteEditor.refresh();
        } else
        {
            super.refreshClip(clip);
        }
    }

    @Override
    public ItemView getView(ClipModel clip)
    {
        return getClipView(clip);
    }

    @Override
    protected ItemView createView(ClipModel clip)
    {
        return createClipView(clip);
    }

    static final boolean assertionsDisabled = !ClipTrackWidget.class.desiredAssertionStatus();

}
