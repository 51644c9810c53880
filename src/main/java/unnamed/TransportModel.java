package unnamed;

/**
 * The preview transport part of a browser's state.
 */
public interface TransportModel {
}
