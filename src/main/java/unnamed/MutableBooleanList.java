/*
 * Combines the boolean sink and source interfaces without adding any members.
 */
package unnamed;

public interface MutableBooleanList extends BooleanSink, BooleanSource {}
