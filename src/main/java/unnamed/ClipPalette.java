package unnamed;

/**
 * The palette of clips a note target paints from: the timeline context its clip widgets work in,
 * the entry it lists for each clip, and the automation its clips are drawn with.
 */
public interface ClipPalette extends TimelineContext {

    /** The entry the palette lists for the clip, or null when the clip has none. */
    ClipEntry create(Object clip);

    /** The automation the palette's clips are drawn with. */
    AutomationData getAutomationData();
}
