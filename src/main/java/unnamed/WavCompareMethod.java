package unnamed;

/**
 * How a rendered audio file is compared with its expected file.
 */
public enum WavCompareMethod {
    /** Sample by sample, allowing only a tiny difference. */
    SampleAccurate,
    /** By the loudness envelope, for renders that may differ in phase. */
    RMSEnvelope,
    /** Not compared. */
    None
}
