/*
 * Runs a license activation on a worker thread so the dialog's UI thread is not blocked while the
 * server is contacted. It sends the dialog's serial to the dialog's license server. On success it
 * schedules onActivated on the UI thread. Each failure type instead shows its own localized
 * message, and some also clear the stored activation. Whatever happens, the finally step
 * re-registers the register button with the dialog's register panel on the UI thread.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

class ActivationThread extends Thread
{
   ActivationThread(ActivationDialog dialog, String threadName, long timeoutMillis)
   {
      super(threadName);
      controller = dialog;
      this.timeoutMillis = timeoutMillis;
   }

   /**
    * Upper bound in milliseconds handed to the license server's activate call.
    */
   final long timeoutMillis;
   /**
    * Dialog that owns this thread; it supplies the license server, serial field, register panel
    * and button, and receives the result callbacks.
    */
   final ActivationDialog controller;

   @Override
   public void run()
   {
      String message;
      try
      {
         // Blocks until the server answers or the timeout passes; onActivated is scheduled only if
         // activate returns without throwing.
         controller.licenseServer.activate(controller.serialField.getSerial(), timeoutMillis);
         StudioApplication.getInstance().runOnUiThread(() -> controller.onActivated());
      }
      catch(ServerUnreachableException e)
      {
         StudioApplication.getInstance().showMessage(controller,
               "activation.could_not_reach_server", new Object[]
               {"Example DAW"});
      }
      catch(InvalidSerialException e)
      {
         message = e.getMessage();
         // A null or blank server message falls back to the generic invalid-response text rather
         // than showing an empty reason.
         if(message != null && !message.trim().isEmpty())
         {
            StudioApplication.getInstance().showMessage(controller,
                  "activation.invalid_serial", new Object[]
                  {message, "Example DAW"});
         }
         else
         {
            StudioApplication.getInstance().showMessage(controller,
                  "activation.invalid_response", new Object[]
                  {"Example DAW"});
         }
      }
      catch(InvalidLicenseVersionException e)
      {
         StudioApplication.getInstance().showMessage(controller,
               "activation.invalid_license_version", new Object[]
               {"3.0", "Example DAW"});
      }
      catch(LoggedOutException e)
      {
         StudioApplication.getInstance().showMessage(controller,
               "activation.logged_out", new Object[]
               {"Example DAW"});
         // A logged-out result invalidates the current activation, so after the message it is
         // cleared on the UI thread.
         StudioApplication.getInstance().runOnUiThread(() -> controller.clearActivation());
      }
      catch(InvalidLicenseException e)
      {
         StudioApplication.getInstance().showMessage(controller,
               "activation.invalid_activation_file", new Object[]
               {"Example DAW"});
         StudioApplication.getInstance().runOnUiThread(() -> controller.clearActivation());
      }
      catch(ActivationFileException e)
      {
         // Uses the flag set by LicenseFileParser.stripHeader: true for a missing header or a
         // lower version, false for a newer version or a wrapped cause.
         if(e.getOldVersion())
         {
            StudioApplication.getInstance().showMessage(controller,
                  "activation.old_activation_file", new Object[]
                  {"Example DAW"});
         }
         else
         {
            StudioApplication.getInstance().showMessage(controller,
                  "activation.invalid_activation_file", new Object[]
                  {"Example DAW"});
         }

         StudioApplication.getInstance().runOnUiThread(() -> controller.clearActivation());
      }
      catch(UnknownActivationException e)
      {
         StudioApplication.getInstance().showMessage(controller,
               "activation.unknown_error", new Object[]
               {"Example DAW"});
      }
      catch(WrappedException e)
      {
         // Handles any remaining WrappedException; this handler must stay after the
         // ActivationFileException one, because a superclass catch placed first would make the
         // subclass catch unreachable and fail to compile.
         StudioApplication.getInstance().showMessage(controller,
               "activation.permanent_activation.could_not_write_activation_file", new Object[]
               {controller.licenseServer.getActivationFilePath(), "Example DAW"});
      }
      finally
      {
         // Runs after success and after every caught failure, so the register button is restored
         // regardless of outcome.
         StudioApplication.getInstance().runOnUiThread(() -> controller.registerPanel
               .register((Paintable)controller.registerButton));
      }
   }
}
