package unnamed;

/**
 * Kinds of length that can be asked for in one direction.
 */
public enum LengthLimit {

	/**
	 * Preferred length
	 */
	PREFERRED_LENGTH,

	/**
	 * Minimum length
	 */
	MINIMUM_LENGTH,

	/**
	 * Maximum length
	 */
	MAXIMUM_LENGTH,

	/**
	 * Largest length that is still useful
	 */
	USEFUL_MAXIMUM_LENGTH
}
