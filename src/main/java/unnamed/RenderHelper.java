package unnamed;

/**
 * TODO
 */
public interface RenderHelper {
}
