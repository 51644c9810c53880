package unnamed;

import com.drarovan.ramona.core.BooleanProperty;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Model;

/**
 * Read and listen contract for a parameter view attached to a model and target.
 */
public interface ParameterView extends Context2 {
   DeviceMarker5 getOwner();

   BooleanProperty getValueProperty();

   Model getModel();

   int getState();

   /**
    * Callers should pair each add with a remove.
    */
   void addListener(EventListener listener);

   void removeListener(EventListener listener);

   BooleanProperty getNameProperty();

   Target getTarget();

   void refresh();
}
