package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The state of a monophonic voice atom, which keeps one voice for the last note played.
 */
public class MonophonicVoice extends Group implements Context2
{
   public MonophonicVoice()
   {
   }
}
