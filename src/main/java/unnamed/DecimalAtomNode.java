package unnamed;

/**
 * A numeric atom with a continuous value. Changes made between beginEdit and endEdit form one
 * edit; with record set, it is recorded as an undo step.
 */
public class DecimalAtomNode extends NumericValueAtom {

    private double value;
    private double valueBeforeEdit;
    private boolean editing;
    private boolean recording;

    public double readValue() {
        return value;
    }

    public void setRawValue(double value) {
        this.value = value;
    }

    public void beginEdit(boolean record) {
        editing = true;
        recording = record;
        valueBeforeEdit = value;
    }

    public void endEdit(boolean record) {
        if (!editing) {
            return;
        }
        editing = false;
        if ((record || recording) && valueBeforeEdit != value) {
            final com.drarovan.ramona.core.ChangeRecorder recorder = com.drarovan.ramona.core.ChangeRecorder.find(this);
            if (recorder != null) {
                recorder.beginValueChange(new com.drarovan.ramona.core.ValueHandle(this, null), Double.valueOf(value));
                recorder.endValueChange();
            }
        }
        recording = false;
    }

    public boolean isEditing() {
        return editing;
    }
}
