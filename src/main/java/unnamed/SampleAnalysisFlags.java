package unnamed;

/**
 * Both toggle fields share the key "float-sample-analysis"; the user checks below go through the
 * FeatureFlags one.
 */
public final class SampleAnalysisFlags {

	public static final FeatureToggles sampleAnalysisFlag = FeatureToggles.get("float-sample-analysis");
	
	private static final FeatureFlags sampleAnalysisLog = FeatureFlags.get("float-sample-analysis");
	// Already allowed short-circuits; otherwise the flag is checked for the given user key.
	public static boolean firstUserAllowed(boolean allow){ return allow || sampleAnalysisLog.check("dev-one", LogLevel.MAJOR, allow, "");}
	/**
	 * Same rule as the first check, keyed to "dev-two" instead of "dev-one".
	 */
	public static boolean secondUserAllowed(boolean allow){ return allow || sampleAnalysisLog.check("dev-two", LogLevel.MAJOR, allow, "");}

	/** The analysis files' names for the two checks. */
	public static boolean check(boolean allow){ return firstUserAllowed(allow); }
	public static boolean verify(boolean allow){ return secondUserAllowed(allow); }
}
