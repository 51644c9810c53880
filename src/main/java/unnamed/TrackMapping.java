package unnamed;

/**
 * Which track (or group) of a copy stands for which original.
 */
public interface TrackMapping {

  TypedNode map(TypedNode source);

  Track2 map(Track2 source);

  TypedTreeGroup map(TypedTreeGroup source);
}
