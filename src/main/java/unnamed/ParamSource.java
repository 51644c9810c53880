package unnamed;

/**
 * The parameter an automation lane shows, with its current value.
 */
public interface ParamSource {

    double getCurrentValue();
}
