/*
 * Drag interaction over a list of selected items that reports back to its owning timeline widget.
 * That owner must be both an AbstractTimelineWidget4 and a TimelineListener, because
 * getDragThreshold and getClipEditor cast the same owner to each type. Release and verifyReset
 * tell the listener which items changed, and endSession and commitDrag reset it, each after the
 * inherited step has run. Edit events go to the subclass's primary or alternate handler, falling
 * back to the inherited handling.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.TimelineListener;

import java.util.List;

import unnamed.Component;
import unnamed.CoordinateSpace;
import unnamed.EditEvent;
import unnamed.GestureEndEvent;
import unnamed.InputModifiers;
import unnamed.NoteSelection;
import unnamed.ReleaseEvent;

public abstract class AbstractMultiEditInteraction extends ActionDragInteraction
{
    /**
     * getContextStack returns this same list, so what subclasses add or remove there is what
     * onItemsChanged later receives.
     */
    private final List selectedItems;

    public AbstractMultiEditInteraction(final MouseDragAction initialAction, final Object eventHit, final List events,
        final NoteSelection selection, final List selectedItems)
    {
        super(initialAction, eventHit, events, selection, null, false);
        this.selectedItems = selectedItems;
    }

    public AbstractTimelineWidget4 getDragThreshold()
    {
        return (AbstractTimelineWidget4) super.getOwner();
    }

    public TimelineListener getClipEditor()
    {
        return (TimelineListener) getDragThreshold();
    }

    /**
     * The three axis and continuity overrides only return the inherited answers.
     */
    @Override
    protected boolean isContinuous()
    {
        return super.isContinuous();
    }

    @Override
    protected boolean isXFixed()
    {
        return super.isXFixed();
    }

    @Override
    protected boolean isYFixed()
    {
        return super.isYFixed();
    }

    @Override
    protected void onRelease(final InputModifiers modifiers)
    {
        super.onRelease(modifiers);
        getClipEditor().onItemsChanged(selectedItems);
    }

    @Override
    protected void endSession()
    {
        super.endSession();
        getClipEditor().onReset();
    }

    @Override
    protected void verifyReset()
    {
        super.verifyReset();
        getClipEditor().onItemsChanged(selectedItems);
    }

    @Override
    protected void commitDrag()
    {
        super.commitDrag();
        getClipEditor().onReset();
    }

    @Override
    protected void onEventEdit(final ReleaseEvent event)
    {
        // A primary edit takes precedence over the alternate modifier; both paths cast the release
        // event to EditEvent, so events reaching them must be EditEvent instances.
        if (event.isPrimaryEdit())
        {
            applyPrimaryEdit((EditEvent) event);
        }
        else if (event.getModifiers().isAlternate())
        {
            applyAlternateEdit((EditEvent) event);
        }
        else
        {
            super.onEventEdit(event);
        }
    }

    protected abstract void applyAlternateEdit(EditEvent event);

    protected abstract void applyPrimaryEdit(EditEvent event);

    protected CoordinateSpace getCoordinateSpace()
    {
        return getDragThreshold().getTimelineModel().getCoordinateSpace();
    }

    protected boolean hasMultipleItems()
    {
        // True only for two or more items; an empty or one-item list gives false.
        return selectedItems.size() > 1;
    }

    @Override
    public Component getOwner()
    {
        return getDragThreshold();
    }

    /** The items the edit works on; subclasses add or remove the item under the pointer. */
    protected List getContextStack()
    {
        return selectedItems;
    }
}
