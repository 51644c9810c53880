package unnamed;

/**
 * Where a device reports the diagnostics of its compilation.
 */
public interface DiagnosticsSource {
}
