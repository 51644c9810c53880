/*
 * Evaluator that reports itself inactive and always returns its fixed value from getValue;
 * getDefaultValue instead adds the context offset and normalizes the sum with BeatMath.
 */
package unnamed;

public class ConstantValueProvider implements Evaluator<EvaluationContext>
{
    private final double value;

    public ConstantValueProvider(final double value)
    {
        this.value = value;
    }
    
    @Override
    public boolean isActive()
    {
        return false;
    }

    @Override
    public double getValue(final EvaluationContext context)
    {
        return this.value;
    }

    @Override
    public double getDefaultValue(final EvaluationContext context)
    {
        return BeatMath.normalize(this.value + context.getOffset());
    }
}
