package unnamed;

/**
 * What a click on a widget hits.
 */
public interface HitTest {
}
