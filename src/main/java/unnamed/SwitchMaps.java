/*
 * Declares SwitchMaps, a package-private class with no members.
 */
package unnamed;

class SwitchMaps {
}
