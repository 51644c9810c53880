package unnamed;

import com.drarovan.ramona.core.AdapterBase;

/**
 * Forwards its resource source straight to AdapterBase.
 */
public class ViewAdapter extends AdapterBase {
    
    public ViewAdapter(final ResourceSource resourceSource) {
        super(resourceSource);
    }
}
