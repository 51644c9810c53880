package unnamed;

import java.util.List;

/**
 * The expression curves of a clip element, one per expression name.
 */
public interface ExpressionCurves {
    /** Every curve of the element, in the order they were made. */
    List getCurves();

    /** The curve of the expression name; made when it is missing and create is set, else null. */
    ValueCurve getCurve(String name, boolean create);

    /** The same as getCurve. */
    default ValueCurve getOrCreate(String name, boolean create) {
        return this.getCurve(name, create);
    }
}
