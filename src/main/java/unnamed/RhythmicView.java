package unnamed;

/**
 * The view of a rhythmic device. It adds no members of its own.
 */
public interface RhythmicView extends com.drarovan.ramona.core.Context2 {
}
