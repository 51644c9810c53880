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

    private final DefaultMeterSource shownSource = new DefaultMeterSource(null);
    private final DefaultMeterSource modulation = new DefaultMeterSource(0.0);

    /** The range the value is edited in: the normalized range 0 to 1, linear. */
    private final ParameterRange range = new ParameterRange(true, 0.0, 1.0);

    /** The value's range, default and scale as editors read them. */
    public NumericRangeDescriptor getDescriptor() {
        return new NumericRangeDescriptor(this, range);
    }

    /** The shown value as an observable source; it takes the value again on each refresh. */
    public MeterSource valueSource() {
        return shownSource;
    }

    /** The modulation amount on the value, as an observable source. */
    public MeterSource modulationSource() {
        return modulation;
    }

    @Override
    public void refresh() {
        super.refresh();
        shownSource.setValue(getShownValue());
    }

    /** The parameter's name: the member it is held under. */
    public String getName() {
        return getNameRaw();
    }

    /** How plain values map onto the parameter's normalized range, which has no unit. */
    public ParameterValueMapping getValueMapping() {
        return new ParameterValueMapping(range, ValueUnit.NONE);
    }
}
