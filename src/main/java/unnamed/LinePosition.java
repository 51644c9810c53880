/*
 * Names five cases of placement relative to a line, from before its start point to after its end
 * point.
 */
package unnamed;

enum LinePosition {
    NONE, BEFORE_START_POINT, COMPLETE_LINE, SEGMENT, AFTER_END_POINT
}
