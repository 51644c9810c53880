package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineController;

/**
 * Shows the notifications of a preset source in the view's timeline, once the view has taken the source on.
 */
class PresetSourceTask implements Runnable {

    final AbstractDocumentView view;
    final PresetSourceBase item;

    PresetSourceTask(final AbstractDocumentView view, final PresetSourceBase item) {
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
