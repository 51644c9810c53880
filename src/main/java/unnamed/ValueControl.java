/*
 * An interface for a control that holds a double value, with listeners, a target, a default, a
 * range, a timed setValueAt and access to its value model.
 */
package unnamed;

public interface ValueControl extends ControlBase {

    double getValue();

    void setValue(double value);

    com.drarovan.ramona.core.ValueModel getValueModel();

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    void setTarget(double target);

    void setDefault(double value);

    void setValueAt(long t, double value);

    void setRange(double range);
    
}
