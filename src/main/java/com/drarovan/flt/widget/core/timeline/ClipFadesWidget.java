/*
 * Singleton descriptor for TimelineContentArea under core/timeline, registered under the id 0xc38
 * with the default section. Each of the four factory overrides returns a new area from createArea,
 * so one area type serves as timeline widget, sequence, base widget and group. initialize,
 * applyItems and refresh only pass through to the superclass.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import com.drarovan.ramona.core.Group;

import unnamed.AbstractTimelineBase;

public class ClipFadesWidget extends WidgetDescriptor {

    public static final ClipFadesWidget INSTANCE = new ClipFadesWidget();

    private ClipFadesWidget() {
        super("clip_fades_sequence_widget", 0xc38);
    }

    @Override
    public void initialize() {
        applyItems(WidgetDescriptor.DEFAULT_SECTION);
    }

    @Override
    protected void applyItems(List targetSections) {
        super.applyItems(targetSections);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public Class getWidgetClass() {
        return TimelineContentArea.class;
    }

    protected TimelineContentArea createArea() {
        return new TimelineContentArea();
    }

    @Override
    public String getCategory() {
        return "core/timeline";
    }

    @Override
    protected TimelineContentWidget createTimelineWidget() {
        return createArea();
    }

    @Override
    protected TimelineSequence createSequence() {
        return createArea();
    }

    @Override
    protected AbstractTimelineBase createBaseWidget() {
        return createArea();
    }

    @Override
    protected Group createGroup() {
        return createArea();
    }
}
