package unnamed;

/**
 * What a condition compares about its operand.
 */
public interface Characteristic {

}
