package unnamed;

/**
 * The clip item of a zone group insertion point: the group that pasted zones go into.
 */
public interface ZoneGroupTarget extends ClipItem {
}
