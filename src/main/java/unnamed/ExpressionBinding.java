package unnamed;

import com.drarovan.ramona.core.NumberValue;

/**
 * A kind of note expression bound to the value that edits it.
 */
public class ExpressionBinding {
    private final ExpressionType type;
    private final NumberValue model;

    public ExpressionBinding(ExpressionType type, NumberValue model) {
        this.type = type;
        this.model = model;
    }

    public ExpressionType getType() {
        return type;
    }

    public NumberValue getModel() {
        return model;
    }
}
