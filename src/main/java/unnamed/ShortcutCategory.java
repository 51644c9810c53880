package unnamed;

/**
 * The category that the shortcuts of a controller mapping belong to, as the property holding
 * them names its element type.
 */
public enum ShortcutCategory
{
	/** The shortcuts of a controller's mapping. */
	DEFAULT
}
