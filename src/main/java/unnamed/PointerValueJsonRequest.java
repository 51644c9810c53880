package unnamed;

/**
 * A pointer value request whose value is given as JSON text.
 */
public interface PointerValueJsonRequest extends PointerValueRequest {
}
