/*
 * Singleton type descriptor whose instances are ClipCueMarkerTimelineWidget objects, registered
 * with CueMarkerTimelineWidget as its supertype. Both generic instance creation and timeline-base
 * creation go through the single createWidget factory.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.AbstractTimelineBase;

public class ClipCueMarkerTimelineWidgetType extends CueMarkerTimelineWidget {
    /**
     * The only instance, since the constructor is private.
     */
    public static final ClipCueMarkerTimelineWidgetType INSTANCE14 = new ClipCueMarkerTimelineWidgetType();

    private ClipCueMarkerTimelineWidgetType() {
        super("clip_cue_marker_timeline_widget", 2932);
    }

    @Override
    protected void addMembers(List list) {
        super.addMembers(list);
    }

    @Override
    public void initSuperTypes() {
        setSuperType(CueMarkerTimelineWidget.INSTANCE);
    }

    @Override
    public void initMembers() {
        super.initMembers();
    }

    @Override
    public String getPackagePath() {
        return "core/timeline";
    }

    @Override
    public Class getInstanceClass() {
        return ClipCueMarkerTimelineWidget.class;
    }

    @Override
    protected AbstractTimelineBase createTimelineBase() {
        return createWidget();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    @Override
    protected com.drarovan.ramona.core.Group createInstance() {
        return createWidget();
    }

    /**
     * Shared by createInstance and createTimelineBase, so a subclass that overrides this one
     * method changes both creation paths.
     */
    protected ClipCueMarkerTimelineWidget createWidget() {
        return new ClipCueMarkerTimelineWidget();
    }
}
