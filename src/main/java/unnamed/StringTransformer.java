package unnamed;

/**
 * Transforms a string value.
 *
 */
public interface StringTransformer
{
    /**
     * Transform the input value into something new.
     * @param value The value to transform.
     * @return The transformed value.
     */
    String transform(String value);
}
