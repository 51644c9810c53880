package unnamed;

/**
 * What a note container's time ranges are released and rescaled through: the tempo map of the
 * container (Lane.getTempoMap()), as NoteContainerBase.getRangeStore() hands it out.
 */
public interface RangeStore {
}
