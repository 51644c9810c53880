/*
 * Opens value sources into handles and accepts registration callbacks.
 */
package unnamed;

import java.util.function.Consumer;

public interface ValueSourceRegistry
{
    SourceHandle open(final ValueSource source);
    
    void register(final Consumer callback);
}
