/*
 * A click-count enumeration whose only constant is THREE.
 */
package unnamed;

public enum ClickCount
{
  THREE;
}
