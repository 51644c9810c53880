package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * The accessors that AbstractSynchronizationPreferences answers; it is its only implementer.
 */
public interface PreferencesPageContract
{
  void validate() throws InvariantFailedException;

  Device2 asDevice2();

  Context2 asContext2();

  Clip2 asClip2();
}
