package unnamed;


/**
 * State of a numeric field widget. Setters tell the listeners of the property; store and apply
 * only assign.
 */
public class NumericFieldWidget extends ComponentBase {

    public NumericFieldWidget() {
    }
}
