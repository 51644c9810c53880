package unnamed;

/**
 * A pointer value request whose value is given as serialized bytes.
 */
public interface PointerValueDataRequest extends PointerValueRequest {
}
