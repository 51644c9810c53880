/*
 * Singleton type descriptor for resizable TimelineRuler content in the core/timeline category. Its
 * layout comes from BeatGridWidgetType.INSTANCE, and everything else is left to the superclass.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

public class RulerTimelineWidget<T> extends BeatGridWidgetType {
    /**
     * INSTANCE11 and DEFAULT_LAYOUT are declared after INSTANCE, so textual initialization order
     * guarantees they hold the constructed object.
     */
    public static final RulerTimelineWidget INSTANCE = new RulerTimelineWidget();
    /** The same singleton under the name its readers use. */
    public static final RulerTimelineWidget INSTANCE11 = INSTANCE;
    /** The same singleton under the name its subtypes take their layout from. */
    public static final RulerTimelineWidget DEFAULT_LAYOUT = INSTANCE;

    private RulerTimelineWidget() {
        super("ruler_timeline_widget", 2590);
    }

    protected RulerTimelineWidget(final String s, final int n) {
        super(s, n);
    }

    @Override
    public void initLayout() {
        // The layout list is the BeatGridWidgetType singleton, which applyLayout passes to the
        // superclass unchanged.
        this.applyLayout(BeatGridWidgetType.INSTANCE);
    }

    @Override
    protected void applyLayout(final List list) {
        super.applyLayout(list);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getContentClass() {
        return TimelineRuler.class;
    }

    @Override
    public boolean isResizable() {
        return true;
    }

    @Override
    public String getCategory() {
        return "core/timeline";
    }
}
