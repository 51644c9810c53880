/*
 * Value control that exposes a source parameter and a size computed for given context data.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public interface FileBrowserSource extends ValueControl {

    Parameter4 getSource();

    double sizeOf(Context2 fileBrowserSourceData);
}
