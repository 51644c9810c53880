package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The node a boolean parameter takes its value from.
 */
public abstract class BooleanParameterSource extends SourceAlt implements Context2
{
   protected BooleanParameterSource()
   {
   }
}
