package unnamed;

/**
 * A window that an export can be shown in.
 */
public interface bOj {
}
