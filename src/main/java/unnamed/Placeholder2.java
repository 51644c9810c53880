/*
 * Empty class with no members beyond the implicit default constructor.
 */
package unnamed;

class Placeholder2
{
}
