/*
 * Holds a port's numeric value, which only setValue changes, and a connected module that this
 * class only reads.
 */
package unnamed;

/**
 * Inport, as its callers use it.
 */
public class Inport {
    private ModuleNode connectedModule;
    private double value;


    public ModuleNode getConnectedModule() {
        return connectedModule;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double number) {
        this.value = number;
    }
}
