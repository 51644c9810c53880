/*
 * Describes one widget type, a singleton with category core/timeline, whose instances are
 * AbstractTimelineWidget objects. It adds a clip timeline parameter after the base's properties
 * and moves child groups into and out of a widget by slot ordinal: 8896 is the clip event timeline
 * and 8691 the timeline context, while 7605, 7598 and 7661 are handled only when reading. Every
 * other ordinal goes to the base. The overloads for the other target types all cast to
 * AbstractTimelineWidget and forward to these two methods.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

import unnamed.Assertions2;
import unnamed.BasicParameter;
import unnamed.ClipEventTimeline;
import unnamed.Component;
import unnamed.EditorBounds;
import unnamed.Parameter3;
import unnamed.TimelineContext;

public class ClipHeaderAndContentTimelineWidget extends AbstractTimelineWidgetType
{
    private ClipHeaderAndContentTimelineWidget()
    {
        super("clip_header_and_content_timeline_widget", 2711);
    }
    
    /**
     * Lets a subclass register under its own id and number while keeping this slot handling.
     */
    protected ClipHeaderAndContentTimelineWidget(final String id, final int wdgId)
    {
        super(id, wdgId);
    }
    
    public static final ClipHeaderAndContentTimelineWidget INSTANCE = new ClipHeaderAndContentTimelineWidget();
    
    @Override
    public void initialize()
    {
        addProperties(defaultFlags);
    }
    
    @Override
    protected void addProperties(final List chain)
    {
        super.addProperties(chain);
        // The clip timeline is added after the base's properties, so it follows them in the chain.
        addProperty(getClipTimeline(), chain);
    }
    
    @Override
    public void reset()
    {
        super.reset();
    }
    
    @Override
    public Class getWidgetClass()
    {
        return AbstractTimelineWidget.class;
    }

    @Override
    public String getCategory()
    {
        return "core/timeline";
    }

    /**
     * Created on the first getClipTimeline call and kept in a static field, so every instance,
     * subclasses included, shares one parameter; its number 8896 is the slot handled by
     * setProperty and getProperty.
     */
    private static Parameter3 clipTimeline = null;
    public Parameter3 getClipTimeline()
    {
        if (clipTimeline == null)
        {
            clipTimeline = new BasicParameter("clip_timeline", 8896, INSTANCE, "float_core.clip_event_timeline", "clip_timeline", true, 264);
        }
        assert Assertions2.check(clipTimeline != null);
        return clipTimeline;
    }

    protected void setProperty(final AbstractTimelineWidget target, int slotOrdinal, final Group child)
    {
        assert Assertions2.check(target != null);
        // Ordinal 0 is rejected when assertions are enabled.
        assert Assertions2.check(slotOrdinal != 0);
        switch (slotOrdinal)
        {
            case 8896 /* clipTimeline */:
                // The child must be of the slot's type, or the cast throws ClassCastException.
                target.clipEventTimeline = (ClipEventTimeline)child;
                break;
                
            case 8691:
                target.timelineContext = (TimelineContext)child;
                break; 
                
            default: 
                super.setProperty(target, slotOrdinal, child);
        }
    }
    
    public Group getProperty(final AbstractTimelineWidget target, int slotOrdinal)
    {
        assert Assertions2.check(target != null);
        assert Assertions2.check(slotOrdinal != 0);
        switch (slotOrdinal)
        {
            case 8691:
                return (Group) target.getTimelineContext();
                
            case 8896 /* clip_timeline */:
                return (Group) target.getClipEventTimeline();
            
            // These three slots are read straight from the widget's own accessors for its child,
            // parent and owner groups.
            case 7605:
                return target.getChildGroup();
                
            case 7598:
                return target.getParentGroup();
                
            case 7661:
                return target.getOwnerGroup();
                
            default: 
                return super.getProperty(target, slotOrdinal);
        }
    }
    
    @Override
    public Group getProperty(final TimelineWidgetNode target, int slotOrdinal)
    {
        // The target must be an AbstractTimelineWidget, or the cast throws ClassCastException; the
        // same holds for every overload below.
        return getProperty((AbstractTimelineWidget)target, slotOrdinal);
    }
    
    @Override
    protected void setProperty(final TimelineWidgetNode target, int slotOrdinal, final Group child)
    {
        setProperty((AbstractTimelineWidget)target, slotOrdinal, child);
    }
    
    @Override
    public Group getProperty(final EditorBounds target, int slotOrdinal)
    {
        return getProperty((AbstractTimelineWidget)target, slotOrdinal);
    }
    
    @Override
    protected void setProperty(final EditorBounds target, int slotOrdinal, final Group child)
    {
        setProperty((AbstractTimelineWidget)target, slotOrdinal, child);
    }
    
    @Override
    public Group getProperty(final Component target, int slotOrdinal)
    {
        return getProperty((AbstractTimelineWidget)target, slotOrdinal);
    }
    
    @Override
    protected void setProperty(final Component target, int slotOrdinal, final Group child)
    {
        setProperty((AbstractTimelineWidget)target, slotOrdinal, child);
    }
    
    @Override
    public Group getProperty(final Context2 target, int slotOrdinal)
    {
        return getProperty((AbstractTimelineWidget)target, slotOrdinal);
    }
    
    @Override
    protected void setProperty(final Context2 target, int slotOrdinal, final Group child)
    {
        setProperty((AbstractTimelineWidget)target, slotOrdinal, child);
    }
}
