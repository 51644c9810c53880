package unnamed;

/**
 * A handle on a plug-in opened by a plug-in scanner: the block of the plug-in's index entry.
 */
public interface InstanceBase extends NativeBlockSpec {
}
