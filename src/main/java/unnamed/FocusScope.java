package unnamed;

/**
 * A component that holds keyboard focus for the controls inside it: a control (such as a pan
 * slider) is active, and shows its value, only inside a focus scope.
 */
public interface FocusScope {
}
