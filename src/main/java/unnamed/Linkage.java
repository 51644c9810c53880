/*
 * Linkage kinds a Function2 can be defined with; it defaults to PRIVATE.
 */
package unnamed;

public enum Linkage
{
	PRIVATE,
	INTERNAL,
	WEAK,
	EXTERNAL
}
