/*
 * Declares an empty package-private class without any members.
 */
package unnamed;

class DisplayHostMarker {
}
