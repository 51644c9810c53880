package unnamed;

/**
 * The state of a zone of a note editor layer, as the note target it edits.
 */
public interface ZoneState extends ClipEditTarget {
}
