/*
 * Declares the noise modulator type with its shared INSTANCE, named noise_modulator_type with id
 * 0.
 */
package unnamed;

/**
 * Type of the noise modulators.
 */
public class NoiseModulatorType extends DetectorBase {

    public static final NoiseModulatorType INSTANCE = new NoiseModulatorType("noise_modulator_type", 0);

    protected NoiseModulatorType(String name, int id) {
        super(name, id);
    }
}
