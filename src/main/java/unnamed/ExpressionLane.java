package unnamed;

/**
 * An indexed lane of a clip that holds one note expression curve (transpose, gain, pan, timbre,
 * pressure or formant) rather than notes.
 */
public interface ExpressionLane extends IndexedLane {
}
