package unnamed;

/**
 * How clips are copied when strings or lists are pasted.
 */
public interface CopyParams extends CallbackHolder {
}
