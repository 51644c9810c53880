/*
 * A singleton widget type with category core/timeline for DetailControlState objects, flagged as a
 * detail view. It adds the default properties with nothing of its own and resets only as its base
 * does.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.PeerLayout;

public class TimelineDetailControlWidget extends PeerLayout
{
    private TimelineDetailControlWidget()
    {
        super("timeline_detail_control_widget", 2948);
    }
    
    /**
     * Lets a subclass register under its own id and number while staying a detail view.
     */
    protected TimelineDetailControlWidget(final String id, final int wdgId)
    {
        super(id, wdgId);
    }
    
    public static final TimelineDetailControlWidget INSTANCE = new TimelineDetailControlWidget();
    
    @Override
    public void initialize()
    {
        addProperties(defaultProperty);
    }
    
    @Override
    protected void addProperties(final List chain)
    {
        super.addProperties(chain);
    }
    
    @Override
    public void reset()
    {
        super.reset();
    }
    
    @Override
    public Class getWidgetClass()
    {
        return DetailControlState.class;
    }
    
    @Override
    public boolean isDetailView()
    {
        return true;
    }

    @Override
    public String getCategory()
    {
        return "core/timeline";
    }
}
