/*
 * Scalar ValueModel built only through static factories. newInstance runs initialize, then
 * finishInit, then asserts the result is valid. The fromText variants build one this way and then
 * set its text. The checked path asserts a non-null LevelParameter and passes true as the
 * rate-check flag. The unchecked path passes false and allows a null parameter. describe builds a
 * label from the target, while the separate description field holds tooltip text.
 */
package unnamed;

public class ClipFactory extends ValueModel
{
    protected ClipFactory()
    {
    }

    public static ClipFactory newInstance(final boolean verifyRateIfApplicable, final LevelParameter parameter)
    {
        final ClipFactory clipFactory = new ClipFactory();
        clipFactory.initialize(verifyRateIfApplicable, parameter);
        clipFactory.finishInit();
        assert Asserts.check(clipFactory.isValid());
        return clipFactory;
    }

    protected final void initialize(final boolean verifyRateIfApplicable, final LevelParameter pr)
    {
        // The type is set before the defaults, and the parameter is stored last, after both.
        initType(verifyRateIfApplicable, ParameterType.SCALAR);
        initDefaults();
        parameter = pr;
    }

    @Override
    protected String describe()
    {
        String description;
        if (getTarget() == null)
        {
            // Without a target there is nothing to describe, so null is returned rather than an
            // empty string.
            description = null;
        }
        else
        {
            // For a target whose type name is Gain and whose unit suffix is dB this gives "(Gain)
            // dB"; with an empty suffix it stays "(Gain)".
            description = "(" + getTarget().getType().getName() + ")";
            final String unit = UnitConverter.unitSuffix(getTarget().getUnit());
            if (!unit.isEmpty())
            {
                description += " " + unit;
            }
        }
        return description;
    }

    public static ClipFactory fromText(String text)
    {
        // The one-argument form takes the unchecked path with no parameter.
        return fromTextNoCheck( text, (LevelParameter)null);
    }

    /** With a parameter, the text factory takes the checked path of fromTextWithSource. */
    public static ClipFactory fromText(final String text, final LevelParameter levelParameter)
    {
        return fromTextWithSource(text, levelParameter);
    }

    public static ClipFactory fromTextWithSource(final String text, final LevelParameter levelParameter)
    {
        assert Asserts.check(levelParameter != null);
        // true turns on the rate check that the unchecked factory leaves off.
        final ClipFactory clipFactory = ClipFactory.newInstance(true, levelParameter);
        clipFactory.setText(text);
        return clipFactory;
    }

    public static ClipFactory fromTextNoCheck(String text, LevelParameter levelParameter)
    {
        final ClipFactory clipFactory = ClipFactory.newInstance(false, levelParameter);
        clipFactory.setText(text);
        return clipFactory;
    }

    private String description;

    /** The text that explains the control (its tooltip), or null for none. */
    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }
}
