package unnamed;

/**
 * A timeline renderer, as the timeline code reads it: the automation renderer draws a timeline's
 * automation lanes through it (it is that drawing's render helper).
 */
public interface TimelineRenderer extends RenderHelper {
}
