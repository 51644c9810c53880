/*
 * Extends Context2 with project hooks: attach and detach do nothing by default, and
 * assertConnected checks for the CONNECTED state.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public abstract interface ConnectionAware extends Context2
{
  public default void onAttach(Project prj)
  {
  }

  public default void assertConnected(Project prj)
  {
    assert Asserts.expect(prj.getConnectionState() == ConnectionState.CONNECTED);
  }

  public default void onDetach(Project prj)
  {
  }
}
