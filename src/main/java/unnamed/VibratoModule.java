/*
 * Modulator model made through create(), which runs the modulator and parameter set-up, then
 * build, which also sets its fixed name, and then asserts validity. It declares a Rate input from
 * 0.1 to 10 Hz defaulting to 1, a Depth input from 0 to 1 in cents defaulting to 0, and one
 * unnamed scalar output.
 */
package unnamed;

public class VibratoModule extends ModulatorBase
{
    public static VibratoModule create()
    {
        final VibratoModule model = new VibratoModule();
        model.initialize();
        model.build();
        assert Asserts.check(model.isValid());
        return model;
    }


    protected VibratoModule()
    {
    }


    protected final void initialize()
    {
        super.initModulator();
        this.initParams();
    }


    @Override
    public void build()
    {
        super.build();
        this.setName("Vibrato To Delaytime Modulation");
    }


    @Override
    protected void declarePorts()
    {
        final ClipFactory rate = ClipFactory.fromText("Rate", LevelParameter.createScaled(0.1, 10.0, 1.0, CurveType.LOG10, NumericUnit.HERTZ));
        // The LOG10 curve type given when the rate is created is replaced by LINEAR on its input.
        rate.getInput().setCurveType(CurveType.LINEAR);
        final ClipFactory depth = ClipFactory.fromText("Depth", LevelParameter.create(0.0, 1.0, 0.0, CurveType.PITCH, NumericUnit.CENTS));
        this.addInput(rate);
        this.addInput(depth);
        this.addOutput(ParameterFactory.createUnnamedOutput(ParameterType.SCALAR));
    }
}
