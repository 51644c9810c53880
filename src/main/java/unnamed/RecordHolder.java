/*
 * Marker subtype of the timeline ItemHolder that adds no members.
 */
package unnamed;


import com.drarovan.flt.widget.core.timeline.ItemHolder;
public interface RecordHolder extends ItemHolder {
}
