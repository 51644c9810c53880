package unnamed;

/**
 * The source of dropped or pasted data, handed to the targets that decide where it goes.
 */
public interface Flt extends Session {
}
