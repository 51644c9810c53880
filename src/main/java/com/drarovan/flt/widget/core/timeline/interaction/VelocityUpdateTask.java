/*
 * Runnable that applies one velocity to every note being edited by a NoteVelocityDragAction. It
 * reads the action's reference event, edit events and widget only when it runs. It does nothing
 * unless there is a reference event, a non-empty edit list, a note target on the reference note, a
 * context, and an enabled controller.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.EditController;
import unnamed.EditorContext;
import unnamed.MidiNoteTarget;
import unnamed.Note;

class VelocityUpdateTask implements Runnable
{
    /**
     * Fixed when the task is built, so each run applies this same value.
     */
    final double velocity;
    final NoteVelocityDragAction action;

    VelocityUpdateTask(final NoteVelocityDragAction action, final double velocity)
    {
        this.action = action;
        this.velocity = velocity;
    }

    @Override
    public void run()
    {
        if (action.mReferenceEvent != null && action.mEditEvents != null && !action.mEditEvents.isEmpty())
        {
            final Note note = (Note) action.mReferenceEvent.getEvent();
            final MidiNoteTarget noteTarget = note.getNoteTarget();
            if (noteTarget != null)
            {
                final EditorContext context = action.mWidget.getContext();
                if (context != null && ((EditController) context.getController()).isEnabled())
                {
                    // The reference note anchors the edit of all the events, and the velocity is
                    // narrowed to float.
                    noteTarget.getVelocityEditor().beginEditAll(action.mEditEvents, note, 0, (float) velocity);
                }
            }
        }
    }
}
