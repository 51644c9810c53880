/*
 * Defines a built-in delay device. create builds it, runs initialize and setupNames, and asserts
 * it is ready. createParameters adds an input, an output and three linear level parameters: delay
 * time in seconds, and mix and feedback in percent.
 */
package unnamed;

public class AudioDelayDevice extends BuiltinDevice
{
   /**
    * The constructor is protected, so this is the outside way to get a set-up instance.
    */
   public static AudioDelayDevice create()
   {
      AudioDelayDevice delay = new AudioDelayDevice();
      delay.initialize();
      delay.setupNames();
      assert Asserts.check(delay.isReady());
      
      return delay;
   }
   
   protected void initialize()
   {
      prepare();
      finishSetup();
   }
   
   @Override
   public void setupNames()
   {
      super.setupNames();
      setDeviceName("Audio Delay");
   }
   
   @Override
   protected void createParameters()
   {
      setInput(ParameterFactory.createInput(getChannelConfig()));
      addParameter(ParameterFactory.createOutput(getChannelConfig()));
      
      addParameter(ClipFactory.fromTextWithSource("Delay time", LevelParameter.create(0.01, 0.3, 0.1, CurveType.LINEAR, NumericUnit.SECONDS)));
      addParameter(ClipFactory.fromTextWithSource("Mix", LevelParameter.create(0, 1, 0.5, CurveType.LINEAR, NumericUnit.PERCENT)));
      addParameter(ClipFactory.fromTextWithSource("Feedback", LevelParameter.create(0, 1, 0., CurveType.LINEAR, NumericUnit.PERCENT)));
   }
   
   protected AudioDelayDevice()
   {
   }
}
