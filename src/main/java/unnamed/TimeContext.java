package unnamed;

/**
 * TODO
 */
public interface TimeContext {
}
