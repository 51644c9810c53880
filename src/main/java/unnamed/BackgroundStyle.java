package unnamed;

/**
 * A background as a theme's style gives it, for panels and scroll bars.
 */
public interface BackgroundStyle extends Background {
}
