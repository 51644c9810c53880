/*
 * Registers a singleton widget type with category core/timeline. Each of its factories, for lanes,
 * content, editors, bases and groups, builds a fresh ClipTimeline through one shared method, so
 * ClipTimeline must be each of those types. Its property setup and reset add nothing to the base.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Group;

import java.util.List;

import unnamed.AbstractTimelineBase;

public class AudioTransposeExpressionSequenceWidget extends PositionBase
{
    /**
     * Private, so the INSTANCE field below is the only object of this type.
     */
    private AudioTransposeExpressionSequenceWidget()
    {
        super("audio_transpose_expression_sequence_widget", 3033);
    }
    
    public static final AudioTransposeExpressionSequenceWidget INSTANCE = new AudioTransposeExpressionSequenceWidget();
    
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
        return ClipTimeline.class;
    }


    /**
     * Each call returns a new object, and all five create methods go through it, so every factory
     * yields a separate ClipTimeline.
     */
    protected ClipTimeline newSequence()
    {
        return new ClipTimeline();
    }

    @Override
    public String getCategory()
    {
        return "core/timeline";
    }
    
    @Override
    protected AutomationLaneWidget createLane()
    {
        return newSequence();
    }
    
    @Override
    protected TimelineContentWidget createContent()
    {
        return newSequence();
    }
    
    @Override
    protected NoteEditor createEditor()
    {
        return newSequence();
    }
    
    @Override
    protected AbstractTimelineBase createBase()
    {
        return newSequence();
    }
    
    @Override
    protected Group createGroup()
    {
        return newSequence();
    }
}
