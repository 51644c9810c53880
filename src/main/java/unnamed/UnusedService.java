package unnamed;

/**
 * A service the application does not provide; it only ever hands out null for it. FMA takes it as
 * the widget theme it would obtain, so it is a clip theme.
 */
public interface UnusedService extends ClipSource3 {
}
