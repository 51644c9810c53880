package unnamed;

/**
 * A parameter that carries a signal between modules; the colour of its type tells what the signal
 * is (phase, pitch or logic).
 */
public interface SignalParameter extends ParameterOwner {
    ParamColor getSignalType();
}
