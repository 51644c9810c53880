package unnamed;

/**
 * A ramp that is somewhere between its start and its end.
 */
public interface RampSource {
    /**
     * How far the ramp has come, from 0 to 1.
     */
    double getRatio();
}
