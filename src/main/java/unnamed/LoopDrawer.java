package unnamed;

/**
 * What a pencil drag draws a loop into: its start and its end, at pointer positions.
 */
public interface LoopDrawer {
    void startLoop(double x, double y);

    void endLoop(double x, double y);
}
