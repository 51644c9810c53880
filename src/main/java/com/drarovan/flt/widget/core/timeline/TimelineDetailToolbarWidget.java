/*
 * Single descriptor for a fixed-width, non-resizable toolbar widget in the core/timeline category.
 * Its padding, style and group all come from a DetailToolbarModel. The get methods obtain it
 * through DetailToolbarModel.create(), and the create methods construct one directly. initLayout
 * registers the parent widget's shared instance.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.EditorStyle;
import unnamed.PaddedBox;

public class TimelineDetailToolbarWidget
    extends TimelineDetailControlWidget
{
    /**
     * Built once in the static block, and the constructor is private, so this is the only
     * instance.
     */
    public static final TimelineDetailToolbarWidget INSTANCE2;
    
    @Override
    public void initLayout()
    {
        register(TimelineDetailControlWidget.INSTANCE);
    }
    
    private TimelineDetailToolbarWidget()
    {
        super("timeline_detail_toolbar_widget", 2561);
    }
    
    @Override
    protected void applyLayout(final List object)
    {
        super.applyLayout(object);
    }
    
    @Override
    public void reset()
    {
        super.reset();
    }
    
    @Override
    public Class getContentClass()
    {
        return DetailToolbarModel.class;
    }

    protected DetailToolbarModel createModel()
    {
        return new DetailToolbarModel();
    }
    
    @Override
    public boolean isFixedWidth()
    {
        return true;
    }
    
    /**
     * Goes through DetailToolbarModel.create() on each call, unlike createModel, which uses the
     * constructor.
     */
    public DetailToolbarModel getModel()
    {
        return DetailToolbarModel.create();
    }
    
    @Override
    public boolean isResizable()
    {
        return false;
    }
    
    @Override
    public String getCategory()
    {
        return "core/timeline";
    }

    @Override
    public PaddedBox getPadding()
    {
        return getModel();
    }
    
    @Override
    protected PaddedBox createPadding()
    {
        return createModel();
    }
    
    @Override
    public EditorStyle getStyle()
    {
        return getModel();
    }
    
    @Override
    protected EditorStyle createStyle()
    {
        return createModel();
    }
    
    @Override
    public com.drarovan.ramona.core.Group getGroup()
    {
        return getModel();
    }
    
    @Override
    protected com.drarovan.ramona.core.Group createGroup()
    {
        return createModel();
    }
    
    static
    {
        INSTANCE2 = new TimelineDetailToolbarWidget();
    }
}
