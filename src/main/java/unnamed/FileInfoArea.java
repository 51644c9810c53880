/*
 * Holds the state of the browser's file info area as bound properties. Each property has its own
 * ChangeSupport, made the first time a listener is added or removed. A setter stores the value and
 * then calls changed, which fires only when that property has a support and the value really
 * differs. Setting the file metadata also rebuilds what is shown: describe turns the metadata into
 * lines of text, each line becomes a label in a column, and the column replaces the area's content
 * before listeners hear of the change. The apply methods route through the matching setter, so
 * they rebuild and notify the same way.
 */
package unnamed;

import com.drarovan.flt.library.metadata.master.AudioFileMetadata;
import com.drarovan.flt.library.metadata.master.AudioFileTags;
import com.drarovan.flt.library.metadata.master.FileMetadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The file info area of the browser: it shows the file whose metadata it holds, a line each for its
 * name and, for an audio file, its length, sample rate and channels. Its state: which of its parts
 * are shown (its flags and whether it is expanded), its widgets, the metadata of the file shown and
 * its style. A setter tells the property's listeners about a change; an apply sets the value from
 * outside the area.
 */
public class FileInfoArea extends Component {
    /**
     * Keyed by property name. It holds an entry only for a property that has had a listener added
     * or removed, because listenersOf creates entries on demand and changed never does.
     */
    private final Map<String, ChangeSupport> listeners = new HashMap<>();
    public boolean flag7600;
    public boolean flag7601;
    public boolean flag7602;
    public boolean flag7624;
    public boolean flag7697;
    public boolean flag7698;
    public boolean expanded;
    public Widget widget7598;
    public ItemReference item7605;
    public ContainerWidget container7661;
    public FileMetadata fileMetadata;
    public com.drarovan.flt.widget.theme.Style style;

    public FileInfoArea() {
    }

    /** The lines shown for the metadata: none without a file. */
    static List<String> describe(final FileMetadata metadata) {
        // A fresh list is made on each call, so callers may keep or change it. It stays empty when
        // the metadata or its file is null, which leaves the shown column blank.
        final List<String> text = new ArrayList<>();
        if (metadata != null && metadata.getFile() != null) {
            // The file name is added first, so it always heads the column.
            text.add(metadata.getFile().getName());
            if (metadata instanceof AudioFileMetadata) {
                // Locale.ROOT keeps the decimal separator a period whatever the user's locale; a
                // duration of 2.5 prints as "Length: 2.500 s".
                text.add(String.format(java.util.Locale.ROOT, "Length: %.3f s",
                    ((AudioFileMetadata) metadata).getDuration()));
            }
            // This is checked separately from AudioFileMetadata, so metadata of both types gets
            // the length line followed by the sample rate and channel lines.
            if (metadata instanceof AudioFileTags) {
                final AudioFileTags audio = (AudioFileTags) metadata;
                text.add("Sample rate: " + audio.getSampleRate() + " Hz");
                text.add("Channels: " + audio.getChannels());
            }
        }
        return text;
    }

    private ChangeSupport listenersOf(final String property) {
        // Creating the support on first use means that adding or removing a listener always has a
        // support to act on.
        return listeners.computeIfAbsent(property, p -> new ChangeSupport());
    }

    private void changed(final String property, final Object value, final Object old) {
        // This uses get rather than listenersOf, so a property that nobody listens to never gets a
        // support object just to fire nothing.
        final ChangeSupport support = listeners.get(property);
        // Values are compared with equals, and null equals only null. Setting true over true, or
        // null over null, fires nothing, while null over any value fires. Flags arrive here boxed
        // as Boolean, so the same test covers them.
        if (support != null && (value == null ? old != null : !value.equals(old))) {
            // Listeners receive the new value before the old one, in the order fireValueChanged
            // takes them.
            support.fireValueChanged(this, value, old);
        }
    }

    public boolean isFlag7600() {
        return flag7600;
    }

    public void setFlag7600(final boolean value) {
        // The old value is read before the field is overwritten, so changed can compare the two.
        final boolean old = flag7600;
        flag7600 = value;
        changed("flag7600", value, old);
    }

    public void addFlag7600Listener(final ChangeListener listener) {
        // Registering a listener is what creates the property's support; until then, setFlag7600
        // changes the field without telling anyone.
        listenersOf("flag7600").addListener((EventListener) listener);
    }

    public void removeFlag7600Listener(final ChangeListener listener) {
        listenersOf("flag7600").removeListener((EventListener) listener);
    }

    public boolean isFlag7601() {
        return flag7601;
    }

    public void addFlag7601Listener(final ChangeListener listener) {
        listenersOf("flag7601").addListener((EventListener) listener);
    }

    public void removeFlag7601Listener(final ChangeListener listener) {
        listenersOf("flag7601").removeListener((EventListener) listener);
    }

    public boolean isFlag7602() {
        return flag7602;
    }

    public void setFlag7602(final boolean value) {
        final boolean old = flag7602;
        flag7602 = value;
        changed("flag7602", value, old);
    }

    public void addFlag7602Listener(final ChangeListener listener) {
        listenersOf("flag7602").addListener((EventListener) listener);
    }

    public void removeFlag7602Listener(final ChangeListener listener) {
        listenersOf("flag7602").removeListener((EventListener) listener);
    }

    public boolean isFlag7624() {
        return flag7624;
    }

    public void setFlag7624(final boolean value) {
        final boolean old = flag7624;
        flag7624 = value;
        changed("flag7624", value, old);
    }

    public void addFlag7624Listener(final ChangeListener listener) {
        listenersOf("flag7624").addListener((EventListener) listener);
    }

    public void removeFlag7624Listener(final ChangeListener listener) {
        listenersOf("flag7624").removeListener((EventListener) listener);
    }

    public boolean isFlag7697() {
        return flag7697;
    }

    public void setFlag7697(final boolean value) {
        final boolean old = flag7697;
        flag7697 = value;
        changed("flag7697", value, old);
    }

    public void addFlag7697Listener(final ChangeListener listener) {
        listenersOf("flag7697").addListener((EventListener) listener);
    }

    public void removeFlag7697Listener(final ChangeListener listener) {
        listenersOf("flag7697").removeListener((EventListener) listener);
    }

    public boolean isFlag7698() {
        return flag7698;
    }

    public void setFlag7698(final boolean value) {
        final boolean old = flag7698;
        flag7698 = value;
        changed("flag7698", value, old);
    }

    public void addFlag7698Listener(final ChangeListener listener) {
        listenersOf("flag7698").addListener((EventListener) listener);
    }

    public void removeFlag7698Listener(final ChangeListener listener) {
        listenersOf("flag7698").removeListener((EventListener) listener);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(final boolean value) {
        final boolean old = expanded;
        expanded = value;
        changed("expanded", value, old);
    }

    public void applyExpanded(final boolean value) {
        // This takes the same path as setExpanded, so a value applied from outside notifies
        // listeners exactly as a local change does.
        setExpanded(value);
    }

    public void addExpandedListener(final ChangeListener listener) {
        listenersOf("expanded").addListener((EventListener) listener);
    }

    public void removeExpandedListener(final ChangeListener listener) {
        listenersOf("expanded").removeListener((EventListener) listener);
    }

    public Widget getWidget7598() {
        return widget7598;
    }

    public void setWidget7598(final Widget value) {
        // Widgets are compared with equals, so replacing a widget with one equal to it notifies no
        // listener.
        final Widget old = widget7598;
        widget7598 = value;
        changed("widget7598", value, old);
    }

    public void addWidget7598Listener(final ChangeListener listener) {
        listenersOf("widget7598").addListener((EventListener) listener);
    }

    public void removeWidget7598Listener(final ChangeListener listener) {
        listenersOf("widget7598").removeListener((EventListener) listener);
    }

    public ItemReference getItem7605() {
        return item7605;
    }

    public void setItem7605(final ItemReference value) {
        final ItemReference old = item7605;
        item7605 = value;
        changed("item7605", value, old);
    }

    public void addItem7605Listener(final ChangeListener listener) {
        listenersOf("item7605").addListener((EventListener) listener);
    }

    public void removeItem7605Listener(final ChangeListener listener) {
        listenersOf("item7605").removeListener((EventListener) listener);
    }

    public ContainerWidget getContainer7661() {
        return container7661;
    }

    public void setContainer7661(final ContainerWidget value) {
        final ContainerWidget old = container7661;
        container7661 = value;
        changed("container7661", value, old);
    }

    public void addContainer7661Listener(final ChangeListener listener) {
        listenersOf("container7661").addListener((EventListener) listener);
    }

    public void removeContainer7661Listener(final ChangeListener listener) {
        listenersOf("container7661").removeListener((EventListener) listener);
    }

    public FileMetadata getFileMetadata() {
        return fileMetadata;
    }

    /** Shows the file of the metadata. */
    public void setFileMetadata(final FileMetadata value) {
        final FileMetadata old = fileMetadata;
        fileMetadata = value;
        // The column is rebuilt from scratch on every call, even when the same metadata is set
        // again, so the labels always match the field; null metadata gives an empty column.
        final LayoutBuilder lines = LayoutBuilder.createColumn(3);
        for (final String text : describe(value)) {
            lines.add(TextLabel.create(text));
        }
        // The content is replaced before listeners are told, so a listener that inspects the area
        // sees the new lines.
        setContent(lines);
        // Unlike the labels, the notification is skipped when the new metadata equals the old.
        changed("fileMetadata", value, old);
    }

    public void applyFileMetadata(final FileMetadata value) {
        // Going through the setter means applied metadata also rebuilds the shown lines as well as
        // notifying.
        setFileMetadata(value);
    }

    public void addFileMetadataListener(final ChangeListener listener) {
        listenersOf("fileMetadata").addListener((EventListener) listener);
    }

    public void removeFileMetadataListener(final ChangeListener listener) {
        listenersOf("fileMetadata").removeListener((EventListener) listener);
    }

    public com.drarovan.flt.widget.theme.Style getStyle() {
        return style;
    }

    public void setStyle(final com.drarovan.flt.widget.theme.Style value) {
        final com.drarovan.flt.widget.theme.Style old = style;
        style = value;
        changed("style", value, old);
    }

    public void applyStyle(final com.drarovan.flt.widget.theme.Style value) {
        setStyle(value);
    }

    public void addStyleListener(final ChangeListener listener) {
        listenersOf("style").addListener((EventListener) listener);
    }

    public void removeStyleListener(final ChangeListener listener) {
        listenersOf("style").removeListener((EventListener) listener);
    }
}
