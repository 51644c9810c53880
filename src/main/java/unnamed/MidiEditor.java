package unnamed;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;

/**
 * The MIDI editor of one note lane: a component that holds the lane's content (its timeline widget
 * with the lane's notes) and hands that widget on to whoever masks or colours it.
 */
public class MidiEditor extends Component {

    private NoteLaneContent content;

    protected MidiEditor() {
    }

    public static MidiEditor create() {
        return new MidiEditor();
    }

    /** Shows the lane content in the editor; null shows none. */
    public void setContent(final NoteLaneContent content) {
        this.content = content;
        super.setContent(content);
    }

    /** The timeline widget the editor shows, or null while it has no content. */
    public AbstractTimelineWidget4 getTimelineWidget() {
        return content != null ? content.getTimelineWidget() : null;
    }
}
