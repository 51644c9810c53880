/*
 * Two outcomes a click reports: it had an action, or none.
 */
package unnamed;

public enum ClickResult
{
  HAD_ACTION, HAD_NO_ACTION;
}
