/*
 * Every member except getDocument has a default: start and stop do nothing, isActive returns true
 * and isDetached returns false.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

public interface Lifecycle
{

    default void onStart() {}

    default void onStop() {}

    default boolean isActive()
    {
        return true;
    }

    ProjectDocument getDocument();

    default boolean isDetached()
    {
        return false;
    }

}
