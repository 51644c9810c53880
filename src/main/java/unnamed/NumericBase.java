package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ParameterValue;

/**
 * Base of the numeric parameter classes: a component that is the source of a parameter's value.
 */
public abstract class NumericBase extends SourceAlt implements Context2
{
    protected NumericBase()
    {
    }

    // The accessors of a numeric parameter: each level of its class chain, and each level of its
    // type descriptor chain.

    public abstract com.drarovan.ramona.core.PropertyReference getReference();

    public abstract unnamed.descriptor.TypeInfo getTypeInfo();

    public abstract NumericBase asNumericBase();

    public abstract TextContext getTextContext();

    public abstract Context2 asContext2();

    public abstract FloatSetting getWidget();

    public abstract unnamed.facet.ValueSource asValueSource();

    public abstract unnamed.facet.ValueType getValueType();

    public abstract ContextAlt getContextAlt();

    public abstract SourceAlt asSourceAlt();

    public abstract TextContext getTypeContext();

    public abstract BaseHandle asBaseHandle();

    public abstract Track4 getPeerInput();

    public abstract ParameterInfo asComponent();

    public abstract com.drarovan.ramona.core.Group asGroup();

    public abstract Clip2 getClip2();

    /**
     * Whether the value may be read and written now: the parameter is valid and not in the
     * middle of telling its listeners of a change.
     */
    public boolean isAccessAllowed()
    {
        return isValid() && !isFrozen();
    }

    // Hooks of the subclass AbstractNumericParameter (its @Override members).
    public abstract unnamed.facet.Layout getLayout();
}
