package unnamed;

/**
 * Takes a crash that code reports instead of throwing.
 */
public interface CrashHandler {
  void handleCrash(Throwable throwable);
}
