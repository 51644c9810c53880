package unnamed;

import com.drarovan.ramona.core.ValueNode;

/**
 * A click on the point of a PointEditor: commits the point's X and Y values to the parameters they
 * are bound to, as one edit under the description (e.g. "Adjust Cutoff / Resonance").
 */
public class PointAdjustAction extends ClickAction {

    public PointAdjustAction(PointEditor editor, ValueNode first, ValueNode second, String description) {
        super(description, context -> {
            commit(editor, first);
            commit(editor, second);
        });
    }

    /** Puts the control's value back to its bound source; an unbound or missing value is skipped. */
    private static void commit(PointEditor editor, ValueNode value) {
        if (value == null) {
            return;
        }
        MeterSource source = editor.getValueHolder(value);
        if (source != null) {
            source.setValue(value.getDouble());
        }
    }
}
