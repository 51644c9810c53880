/*
 * Transient information notification with priority 8. Its title comes from the controller
 * descriptor and its message is a fixed ready text.
 */
package unnamed;

public class ControllerReadyNotice extends Notification {
   private final ControllerDescriptor messageSource;

   public ControllerReadyNotice(ControllerDescriptor messageSource) {
      this.messageSource = messageSource;
   }

   @Override
   public Severity getSeverity() {
      return Severity.INFORMATION;
   }

   @Override
   public String getTitle() {
      // describe is called again on every title request, with the arguments true and false. A null
      // descriptor throws NullPointerException here.
      return this.messageSource.describe(true, false);
   }

   @Override
   public String getMessage() {
      return "Controller is now ready to use.";
   }

   @Override
   public boolean isTransient() {
      return true;
   }

   @Override
   public int getPriority() {
      return 8;
   }
}
