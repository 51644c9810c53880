package unnamed;

/**
 * Stands for a warp event in the lists that renderers walk.
 */
public interface WarpEventWrapper extends WarpEvent {

    WarpEvent getWarpEvent();
}
