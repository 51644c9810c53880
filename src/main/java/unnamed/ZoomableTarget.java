/*
 * A ZoomTarget subtype that declares no further members.
 */
package unnamed;

public interface ZoomableTarget extends ZoomTarget {
}
