/*
 * Describes one title-area widget type as a singleton registered under a name and a numeric id.
 * Its parent is AbstractTitleAreaWidget.INSTANCE, and its instances are
 * ClipAutomationEditorTitleAreaState. It adds no fields or init steps of its own.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

public class ClipAutomationEditorTitleAreaWidget extends AbstractTitleAreaWidget {
    public static final ClipAutomationEditorTitleAreaWidget INSTANCE = new ClipAutomationEditorTitleAreaWidget();

    private ClipAutomationEditorTitleAreaWidget() {
        super("clip_automation_editor_title_area_widget", 2850);
    }

    /**
     * Lets a subclass register under its own name and id while keeping this parent and state
     * class.
     */
    protected ClipAutomationEditorTitleAreaWidget(String name, int id) {
        super(name, id);
    }

    @Override
    public void initParent() {
        setParent(AbstractTitleAreaWidget.INSTANCE);
    }

    @Override
    protected void collectFields(final List fields) {
        super.collectFields(fields);
    }

    @Override
    public void initFields() {
        super.initFields();
    }

    @Override
    public Class getInstanceClass() {
        return ClipAutomationEditorTitleAreaState.class;
    }

    @Override
    public String getPackagePath() {
        return "core/timeline";
    }

}
