package unnamed;

/**
 * The settings of a parameter as its automation is drawn: the modulators that act on it.
 */
public interface ParameterSettings {

    ParameterModulators getModulators();
}
