package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineController;

/**
 * Shows the notifications of a timeline item in the view's timeline, once the view has taken the item on.
 */
class TimelineItemTask implements Runnable {

    final AbstractDocumentView view;
    final TimelineItem item;

    TimelineItemTask(final AbstractDocumentView view, final TimelineItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void run() {
        final TimelineController timeline = view.getTimeline();
        // A view disposed since the task was posted has no timeline left.
        if (timeline != null) {
            timeline.show(item);
        }
    }
}
