package unnamed;

/**
 * A filter that can be switched off; an inactive filter takes no part.
 */
public interface BaseFilter {
    boolean isActive();
}
