package unnamed;

public class NumericParameter extends ValueHolderBase
{
    /**
     * Factory that initializes and refreshes the parameter, then checks validity, so callers get a
     * ready instance.
     */
    public static NumericParameter create(final OwnerReference panel, final double n, final boolean b) {
        final NumericParameter fp = new NumericParameter();
        fp.init(panel, n, b);
        fp.refresh();
        assert Asserts.verify(fp.isValid());
        return fp;
    }
    
    protected NumericParameter() {
    }
    
    protected final void init(final OwnerReference panel, final double value, final boolean b) {
        super.setAttachment(panel);
        this.setValue(value, b);
    }
    
    /**
     * Always reports the default value rather than the value passed to init.
     */
    @Override
    protected double getValue() {
        return this.getDefaultValue();
    }
}
