/*
 * Crash catching stays on unless the dontCatchCrashes system property is set, to any value.
 */
package unnamed;

public class CrashCatchSettings
{

  public static boolean isCrashCatchingEnabled()
  {
    return System.getProperty("dontCatchCrashes", null) == null;
  }

}
