package unnamed;

/**
 * A parameter of a track that may be linked to the same parameter of other tracks.
 */
public interface ParamHolder {

  boolean isLinked();
}
