package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Group;
import unnamed.AbstractTimelineBase;
import unnamed.TimelineLayoutHost;
import unnamed.WarpMode2;

/**
 * State of a timeline editor toolbar: the top level sequence it edits, the editor selection and
 * the groups it belongs to. Setters tell the listeners of the property; store and apply only
 * assign.
 */
public class TimelineEditorToolbarWidgetObject extends AbstractTimelineBase {
    Group contextGroup;
    WarpMode2 editorSelection;
    Group ownerGroup;
    Group parentGroup;
    TimelineLayoutHost topLevelSequence;

    public TimelineEditorToolbarWidgetObject() {
    }

    public Group getContextGroup() {
        return contextGroup;
    }

    public WarpMode2 getEditorSelection() {
        return editorSelection;
    }

    public Group getOwnerGroup() {
        return ownerGroup;
    }

    public Group getParentGroup() {
        return parentGroup;
    }

    public TimelineLayoutHost getTopLevelSequence() {
        return topLevelSequence;
    }
}
