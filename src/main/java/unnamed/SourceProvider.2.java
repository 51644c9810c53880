package unnamed;

import com.drarovan.ramona.core.SourceObject;

/**
 * Object provider that also exposes its source object.
 */
public interface SourceProvider extends ObjectProvider {

    SourceObject getSource();
}
