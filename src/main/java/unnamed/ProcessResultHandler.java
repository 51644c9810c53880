/*
 * Reports the end of an external process back to its EngineLauncher. Each callback first clears
 * the launcher's process reference. After a requested stop, any outcome counts as a normal exit.
 * Otherwise a nonzero exit code or a failure is reported through onError.
 */
package unnamed;

import org.apache.commons.exec.ExecuteException;
import org.apache.commons.exec.ExecuteResultHandler;

class ProcessResultHandler implements ExecuteResultHandler
{
   ProcessResultHandler(final EngineLauncher owner)
   {
      this.owner = owner;
   }


   @Override
   public void onProcessComplete(final int exitValue)
   {
      owner.process_ = null;
      if (owner.stopRequested_) {
         owner.onExited();
      } else if (exitValue != 0) {
         owner.onError("Process exited with non zero exit code " + exitValue);
      } else {
         owner.onExited();
      }
   }

   @Override
   public void onProcessFailed(final ExecuteException e)
   {
      owner.process_ = null;
      if (!owner.stopRequested_) {
      	  owner.onError(e.getLocalizedMessage());
      } else {
         owner.onExited();
      }
   }


   final EngineLauncher owner;


}
