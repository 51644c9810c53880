package unnamed;

/**
 * Receives the project that the engine host made from a template: the client registers it as one
 * of its open projects and hands it to the caller; failures go to the caller.
 */
class RemoteCallback implements Callback2 {

   RemoteCallback(final CommandApiClient manager, final Callback2 callback) {
      this.manager = manager;
      this.callback = callback;
   }

   public void handleProject(final Project prj) {
      manager.registerProject(prj);
      callback.onResult(prj);
   }

   @Override
   public void onResult(final Object o) {
      handleProject((Project) o);
   }

   @Override
   public void onError(final Exception e) {
      callback.onError(e);
   }

   final CommandApiClient manager;
   final Callback2 callback;
}
