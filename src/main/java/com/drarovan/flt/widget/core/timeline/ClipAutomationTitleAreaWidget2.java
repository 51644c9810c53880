/*
 * Declares the single instance of a title area widget for the clip automation editor, built under
 * a fixed name and number, with its defaults filled from the parent's INSTANCE. Its view class,
 * model and delegate are all ClipAutomationEditorView.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.AbstractTimelineBase;

import com.drarovan.ramona.core.Group;

public class ClipAutomationTitleAreaWidget2 extends ClipAutomationTitleAreaWidget {

    public static final ClipAutomationTitleAreaWidget2 INSTANCE = new ClipAutomationTitleAreaWidget2();
    /** The same singleton under the name its readers use. */
    public static final ClipAutomationTitleAreaWidget2 INSTANCE9 = INSTANCE;

    /**
     * The private constructor leaves INSTANCE and its alias as the only instance.
     */
    private ClipAutomationTitleAreaWidget2() {
        super("launcher_clip_automation_editor_title_area_widget",
              2512);
    }

    @Override
    public void initDefaults() {
        populate(ClipAutomationTitleAreaWidget.INSTANCE);
    }

    @Override
    protected void populate(List list) {
        super.populate(list);
    }

    @Override
    public void clearState() {
        super.clearState();
    }

    @Override
    public Class getViewClass() {
        return ClipAutomationEditorView.class;
    }

    protected ClipAutomationEditorView createView() {
        return new ClipAutomationEditorView();
    }

    @Override
    public boolean isFloating() {
        return false;
    }

    @Override
    public String getCategory() {
        return "core/timeline";
    }

    @Override
    protected AbstractTimelineBase createModel() {
        // createModel and createDelegate each build a new view, so the model and the delegate are
        // separate objects.
        return createView();
    }

    @Override
    protected Group createDelegate() {
        return createView();
    }
}
