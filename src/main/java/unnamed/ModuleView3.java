/*
 * Accessor interface over a Context2. It returns a list of items and one object each for port,
 * slot, meter, channel, routing, level, source, target, gain, pan and three sends.
 */
package unnamed;

import com.drarovan.ramona.core.Channel;

import java.util.List;

public interface ModuleView3 extends com.drarovan.ramona.core.Context2
{
  
  List getItems();
  
  com.drarovan.ramona.core.Port getPort();
  
  Slot getSlot();
  
  Meter getMeter();
  
  Channel getChannel();
  
  Routing getRouting();
  
  Level getLevel();
  
  WidgetContainer getSource();
  
  MultiSampleContent getTarget();
  
  MatrixNoteLaneListener getGain();
  
  ProjectContent getPan();
  
  SendControl getSendA();
  
  SendControl getSendB();
  
  SendControl getSendC();
}
