package unnamed;

/**
 * A mouse cursor shape that a widget asks the windowing system for.
 */
public interface CursorShape extends com.drarovan.windowing_system.CursorShape {

    /** The name the windowing system knows the shape by. */
    String getName();
}
