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

   // The parameter seen at each level of its type chain (D1): a registry facet is the parameter's
   // registry (its type), a canonical facet the canonical parameter itself.

   Object asRegistryView();

   Object asCanonical();

   Object asRegistryBase();

   Object asCanonicalItem();

   Object asOwner();

   Object asCanonicalRef();

   Object asRegistryTarget();

   Object asCanonicalTarget();

   Object asRegistrySource();

   Object asCanonicalSource();

   Object asGigValue();

   Object asRegistryOwner();
}
