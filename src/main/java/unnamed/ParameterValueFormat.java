/*
 * Formats and parses parameter values through a RangeConverter whose range is picked by a selector
 * value. The selector is the reference's double value when a reference is set; otherwise it is 0.0
 * in bipolar mode and the value itself in other modes. In bipolar mode values pass through raw
 * with an index of 0. In other modes the converter's index for the selector is used and its base
 * is subtracted from the value.
 */
package unnamed;

public class ParameterValueFormat implements ValueFormatter 
{
	public static ParameterValueFormat createWithLinear (final ParameterSource source, final int formatUnit, final LinearSpec linearSpec, final ObjectCollectionSource reference)
	{
    	// Both factories force bipolar to true, so a reference only moves the converter range: the
    	// index stays 0 and no base is subtracted.
    	return new ParameterValueFormat(source, formatUnit, true, new LinearConverter (linearSpec), reference);
	}
	
	public static ParameterValueFormat createWithCurve (final ParameterSource source, final int formatUnit, final CurveSpec curveSpec, final ObjectCollectionSource reference)
	{
    	return new ParameterValueFormat(source, formatUnit, true, new CurveConverter (curveSpec), reference);
	}

    public ParameterValueFormat (final ParameterSource source, final int formatUnit, final boolean bipolar, final LinearSpec linearSpec)
    {
    	// Constructors without a reference pass null, so the selector falls back to 0.0 in bipolar
    	// mode or to the value itself in other modes.
    	this(source, formatUnit, bipolar, new LinearConverter (linearSpec), null);
    }
    
    public ParameterValueFormat (final ParameterSource source, final int formatUnit, final boolean bipolar, final CurveSpec curveSpec)
    {
    	this(source, formatUnit, bipolar, new CurveConverter (curveSpec), null);
    }
    
    /**
     * A format of beat-time values (in beats): the value is shown snapped to the beat unit, as a
     * whole or, with REMAINDER, as what is left past its last whole beat.
     */
    public ParameterValueFormat (final TimeFormatMode mode, final int formatUnit, final boolean bipolar, final double beatUnit)
    {
    	// There is no parameter source and no reference, so the range comes only from the
    	// BeatTimeRange built from the mode and beat unit.
    	this(null, formatUnit, bipolar, new BeatTimeRange (mode, beatUnit), null);
    }

    public ParameterValueFormat (final ParameterSource source, final int formatUnit, final boolean bipolar, final RangeConverter converter, final ObjectCollectionSource reference)
    {
    	super ();
		mSource = source;
		mFormatUnit = formatUnit;
		mUseBipolar = bipolar;
		mConverter = converter;
		mReference = reference;
    }
    
	@Override
	public String formatValue (final double normalized)
	{
		return this.formatValueDetailed (normalized, false, true);
	}

	@Override
	public String	formatValueDetailed (final double lastValue, final boolean bUnitSwitch, final boolean bUpdateWindow)
	{
		// the converter's range is looked up from the reference value when one is set
		final double normalizedBipolar = this.mReference != null ? this.mReference.getDoubleValue() : (this.mUseBipolar ? 0.0 : lastValue);
		// Example: not bipolar, no reference, value 0.7. The selector is 0.7, the index is
		// getIndex(0.7), and if getBase(0.7) were 0.5, the value handed to ValueMath.format would
		// be 0.2.
		final int numFractionsDigits = this.mUseBipolar ? 0 : this.mConverter.getIndex (normalizedBipolar);
		final double value = this.mUseBipolar ? lastValue : lastValue - this.mConverter.getBase(normalizedBipolar);
		return ValueMath.format (numFractionsDigits, this.mConverter.getLower (normalizedBipolar),
				this.mConverter.getUpper (normalizedBipolar), this.mConverter.getStep (normalizedBipolar), 
						value, this.mSource, this.mFormatUnit, this.mUseBipolar);
	}
	
	@Override
	public double parseValue (final String value, final double normalized)
			throws ValueParseException 
	{
		// The selector follows the same rule as formatValueDetailed, with normalized in place of
		// the shown value. In bipolar mode the base and index go to ValueMath.parse as 0.0 and 0,
		// matching what formatting used.
		final double normalizedBipolar = this.mReference != null ? this.mReference.getDoubleValue() : (this.mUseBipolar ? 0.0 : normalized);
    	return ValueMath.parse (value, this.mUseBipolar, this.mConverter.getLower (normalizedBipolar), 
    			this.mConverter.getUpper (normalizedBipolar), this.mConverter.getStep (normalizedBipolar),
    				this.mUseBipolar ? 0.0 : this.mConverter.getBase(normalizedBipolar),
    					this.mUseBipolar ? 0 : this.mConverter.getIndex (normalizedBipolar));

	}
	
	public RangeConverter getConverter () 	{return this.mConverter;}

	public ObjectCollectionSource getReference() { return this.mReference; }
	
    /**
     * All are fixed at construction. mReference may be null, and with the beat-time constructor
     * mSource is null as well.
     */
    private final ParameterSource 	mSource;
    private final int 				mFormatUnit;
    private final boolean 			mUseBipolar;
    private final RangeConverter 	mConverter;
	private final ObjectCollectionSource mReference;

}
