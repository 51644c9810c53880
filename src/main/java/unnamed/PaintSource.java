package unnamed;

/**
 * Where a painter takes its paint from; the paint can change.
 */
public interface PaintSource extends Listenable {
}
