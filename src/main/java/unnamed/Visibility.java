/*
 * Symbol visibility passed to defineFunction; Function2 defaults to VISIBLE.
 */
package unnamed;

public enum Visibility
{
	VISIBLE,
	HIDDEN
}
