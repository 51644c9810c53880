package unnamed;

/**
 * The typed view of a rhythmic device: the device itself as its own type sees it (RhythmicDevice
 * hands itself out as this view, as its group and as its context). It adds no members of its own.
 */
public abstract class RhythmicView extends RhythmicDevice implements com.drarovan.ramona.core.Context2 {
}
