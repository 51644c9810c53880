/*
 * Singleton description of an event-driven, monophonic processor in the event category. It
 * declares the default detector ports and keeps the base parameters. It makes PulseOscillator
 * processors: newProcessor creates a fresh one, while getDefaultInstance returns the shared
 * default.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class PulseOscillatorAtom extends DetectorBase
{
   public final static PulseOscillatorAtom INSTANCE = new PulseOscillatorAtom();

   @Override
   public boolean isEventDriven()
   {
      return true;
   }

   @Override
   public boolean isPolyphonic()
   {
      return false;
   }

   @Override
   public String getCategory()
   {
      return "event";
   }

   /**
    * The constructor is private, so INSTANCE is the only instance.
    */
   private PulseOscillatorAtom()
   {
      super( "pulse_oscillator_atom", 366 );
   }

   @Override
   public void definePorts()
   {
      addPorts( DetectorBase.DEFAULT_PORTS );
   }

   protected PulseOscillator createProcessor()
   {
      return new PulseOscillator();
   }

   @Override
   protected void addPorts( List auto )
   {
      super.addPorts( auto );
   }

   @Override
   public void defineParameters()
   {
      super.defineParameters();
   }

   public PulseOscillator getDefaultProcessor()
   {
      return PulseOscillator.getDefault();
   }

   @Override
   public Class getProcessorClass()
   {
      return PulseOscillator.class;
   }

   @Override
   protected Group newProcessor()
   {
      return createProcessor();
   }

   @Override
   public Group getDefaultInstance()
   {
      return getDefaultProcessor();
   }
}
