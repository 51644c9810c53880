package unnamed;

/**
 * The panel of a channel's input source: the kind of track the entry is, shown as its label.
 */
public final class SourcePanel {

    private SourcePanel() {
    }

    /** The panel of the entry; a compact panel leaves out the padding around the label. */
    public static Component create(final EntryBase entry, final boolean compact) {
        final TextLabel label = TextLabel.create(String.valueOf(entry.getTrackType()));
        return compact ? label : PaddedBox.forNodeUniform(label, 3);
    }
}
