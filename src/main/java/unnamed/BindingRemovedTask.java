package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineController;

/**
 * Stops showing the notifications of a binding in the view's timeline once its widget was removed.
 */
class BindingRemovedTask implements Runnable {

    final AbstractDocumentView view;
    final MidiNoteTarget item;

    BindingRemovedTask(final AbstractDocumentView view, final MidiNoteTarget item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void run() {
        final TimelineController timeline = view.getTimeline();
        // A view disposed since the task was posted has no timeline left.
        if (timeline != null) {
            timeline.hide(item);
        }
    }
}
