/*
 * Context that also exposes a label, description, identifier and enabled and visible flags.
 */
package unnamed;

public interface  NamedDescriptor  extends com.drarovan.ramona.core.Context  {

    String getLabel();
    
    String getDescription();
    
    String getIdentifier();
       
    boolean isEnabled();

    boolean isVisible();
    

  
}
