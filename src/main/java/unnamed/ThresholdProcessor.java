/*
 * Processor model built through create(): initState sets up the base and resets defaults, then
 * sets floor and ceiling to -80 dB with linear values of 0; build runs next and validity is
 * asserted. It declares a scalar In input, a Threshold level input from -96 to 0 dB that defaults
 * to 0, and a scalar Out output.
 */
package unnamed;

import java.util.List;

public class ThresholdProcessor extends ThresholdBase
{
    public static ThresholdProcessor create()
    {
        final ThresholdProcessor model = new ThresholdProcessor();
        model.initState();
        model.build();
        assert Asserts.check(model.isValid());
        return model;
    }


    protected ThresholdProcessor()
    {
    }


    protected final void initState()
    {
        super.initBase();
        this.resetDefaults();
        this.floorDb = -80.0;
        this.floor = 0.0;
        this.ceilingDb = -80.0;
        this.ceiling = 0.0;
    }


    @Override
    protected void declarePorts()
    {
        this.addInput(ParameterFactory.create("In", ParameterType.SCALAR));
        this.addInput(ClipFactory.fromText("Threshold", LevelParameter.create(-96.0, 0.0, 0.0, CurveType.DECIBEL, NumericUnit.DECIBEL)));
        this.addOutput(ParameterFactory.createOutput("Out", ParameterType.SCALAR));
    }


    @Override
    public double[] transform(final double[] input)
    {
        return new double[input.length];
    }


    @Override
    public List getInputs()
    {
        return null;
    }


    @Override
    public List getOutputs()
    {
        return null;
    }
}
