/*
 * Integer parameter that reads and writes one int value across a set of target groups. Each
 * target's value is reached through its field at parameterIndex or, when parameterIndex is -1,
 * through an ObjectStore binding. With neither, reads give 0 and writes do nothing. Edits are
 * bracketed by beginEdit and endEdit, and refresh sums up the targets as a low value, a high value
 * and a mixed flag. The factories run create first and set the index or binding afterwards, so
 * init and initDefaults run before either source is known.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.IntegerValue;
import com.drarovan.ramona.core.TypedField;

import java.util.Iterator;

public class ValueParameter extends IntegerValueBase {

    public static ValueParameter create(BlockDescriptor descriptor) {
        ValueParameter parameter = new ValueParameter();
        parameter.init(descriptor);
        parameter.initDefaults();
        assert FloatCore.isCodeGenEnabled(parameter.isConsistent());
        return parameter;
    }

    protected ValueParameter() {
        super();
    }

    protected final void init(BlockDescriptor descriptor) {
        super.initBase(descriptor);
        this.completeInit();
    }

    public static ValueParameter createWithIndex(BlockDescriptor descriptor, int paramIndex) {
        ValueParameter parameter = ValueParameter.create(descriptor);
        parameter.parameterIndex = paramIndex;
        return parameter;
    }

    public static ValueParameter createWithBinding(BlockDescriptor descriptor, ObjectStore objectBinding) {
        ValueParameter parameter = ValueParameter.create(descriptor);
        parameter.binding = objectBinding;
        return parameter;
    }

    private ObjectStore binding;

    protected int readValue(Group context) {
        // parameterIndex takes precedence over the binding when both are set.
        if ((this.parameterIndex != -1)) {
            // The field at that index must be an IntegerValue, or a ClassCastException is thrown.
            return ((IntegerValue)context.getField(this.parameterIndex)).getIntegerValue();
        } else if ((this.binding != null)) {
            // The binding must hold an Integer for this context. Any other type fails the cast,
            // and a null value throws NullPointerException at intValue.
            return ((Integer)this.binding.load(context)).intValue();
        }

        return 0;
    }

    protected void writeValue(Group context, int value) {
        if ((this.parameterIndex != -1)) {
            ((IntegerValue)context.getField(this.parameterIndex)).setValue(value);
        } else if ((this.binding != null)) {
            this.binding.store(context, value);
        }
    }

    protected void setAll(int value) {
        Iterator iterator = this.getTargets().iterator();

        while (iterator.hasNext()) {
            this.writeValue((Group)iterator.next(), value);
        }
    }

    @Override
    protected void setValue(int value) {
        // setValue and commitValue take the same path: every target gets the same absolute value
        // inside one edit bracket.
        this.beginEdit();
        this.setAll(value);
        this.endEdit();
    }

    @Override
    protected void commitValue(int value) {
        this.beginEdit();
        this.setAll(value);
        this.endEdit();
    }

    @Override
    protected void changeValueBy(int offset) {
        this.beginEdit();
        Iterator iterator = this.getTargets().iterator();

        while (iterator.hasNext()) {
            Group target = (Group)iterator.next();

            // Each target moves by the offset from its own current value, so targets that differ
            // keep their spread. Example: targets holding 3 and 5 with offset 2 become 5 and 7.
            this.writeValue(target, this.readValue(target) + offset);
        }

        this.endEdit();
    }

    @Override
    public int getMinimum() {
        // The limits come from the primary target's field only. A binding, or no source at all,
        // gives the whole int range.
        return (this.parameterIndex != -1) ? ((IntegerValue)this.getPrimaryTarget().getField(this.parameterIndex)).getMinValue().intValue() : Integer.MIN_VALUE;
    }

    @Override
    public int getMaximum() {
        return (this.parameterIndex != -1) ? ((IntegerValue)this.getPrimaryTarget().getField(this.parameterIndex)).getMaxValue().intValue() : Integer.MAX_VALUE;
    }

    @Override
    public boolean hasDefaultValue() {
        // True only when there is an index and its field's descriptor has a non-null default; a
        // binding never reports a default.
        return (this.parameterIndex != -1) ? (Integer)((TypedField)this.getPrimaryTarget().getField(this.parameterIndex)).getDescriptor().getDefaultValue() != null : false;
    }

    @Override
    public int getDefaultValue() {
        if ((this.parameterIndex != -1)) {
            Integer integer = (Integer)((TypedField)this.getPrimaryTarget().getField(this.parameterIndex)).getDescriptor().getDefaultValue();

            if (integer != null) {
                return integer.intValue();
            }
        }

        // Returns 0 when there is no index or the descriptor default is null, so only
        // hasDefaultValue tells a real default of 0 apart from no default.
        return 0;
    }

    @Override
    public void refresh() {
        // The bounds start from the opposite extremes, so the first target sets both. Example:
        // targets 4, 9, 4 give low 4, high 9 and mixed true, while all 4s give low 4, high 4 and
        // mixed false. With no targets the bounds stay at MAX_VALUE and MIN_VALUE, and mixed is
        // true.
        int i = Integer.MAX_VALUE;
        int j = Integer.MIN_VALUE;
        Iterator iterator = this.getTargets().iterator();

        while (iterator.hasNext()) {
            Group target = (Group)iterator.next();
            int k = this.readValue(target);

            if (k < i) {
                i = k;
            }

            if (k > j) {
                j = k;
            }
        }

        this.setMixed(i != j);
        this.setLowValue(i);
        this.setHighValue(j);
        // The callback runs after the low, high and mixed values are stored, so it can read them.
        if (this.refreshCallback != null) {
            this.refreshCallback.run();
        }

    }

    /**
     * Replaces the binding, which only takes effect when parameterIndex is -1.
     */
    public void setBinding(ObjectStore binding) {
        this.binding = binding;
    }

    /** The parameter is its own value model. */
    public Object getValueModel() {
        return this;
    }
}
