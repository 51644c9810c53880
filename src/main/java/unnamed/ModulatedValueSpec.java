package unnamed;

/**
 * The views of a modulated value that its generated base answers.
 */
public interface ModulatedValueSpec {

    ModulatedValueType getType();

    ModulatedValue duplicate();
}
