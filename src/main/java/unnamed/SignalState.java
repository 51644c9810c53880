package unnamed;

/**
 * The state object of a control surface setting type: what the type reads and writes values of.
 */
public interface SignalState {
}
