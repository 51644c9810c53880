/*
 * Seven boolean state queries layered on FlagSource, from active through muted.
 */
package unnamed;

public interface StateFlags extends FlagSource
{
    boolean isActive();
    
    boolean isVisible();
    
    boolean isLocked();
    
    boolean isPlayable();
    
    boolean isEditable();
    
    boolean isSelectable();
    
    boolean isMuted();
}
