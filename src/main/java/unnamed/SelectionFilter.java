/*
 * Lane filter accepting tracks that are muted, soloed or armed, each only when its include flag is
 * set, and optionally rejecting tracks whose enclosing matching groups are disabled.
 */
package unnamed;

class SelectionFilter implements LaneFilter
{
    final FilterSettings filter;
    
    SelectionFilter(FilterSettings args)
    {
        filter = args;
    }
    
    public boolean accepts(com.drarovan.flt.document.core.iface.TrackBase trackBase)
    {
        // Example: with only includeMuted set, a muted track passes while a soloed, unmuted one is
        // rejected.
        if ((filter.includeMuted && trackBase.isMuted())
                || (filter.includeSolo && trackBase.isSolo())
                || (filter.includeArmed && trackBase.isArmed()))
        {        	
            if (filter.checkGroups)
            {
                com.drarovan.flt.document.core.iface.GroupTrack group = trackBase.getParentGroup();
                
                // walk up the enclosing groups that match; a disabled one rejects the track
                while (group != null)
                {                 
                    // The walk stops at the first group that does not match groupFilter, so
                    // disabled groups above it are not consulted.
                    if (!group.matches(filter.groupFilter))
                    {
                        break;
                    }
                    
                    // One disabled matching group anywhere in the chain rejects the track.
                    if (!group.getGroupState().isEnabled()) 
                    {
                        return false;
                    }
                    
                    group = group.getParentGroup();
                }
            }
            
            return true;
        }
        
        return false;
    }

    @Override
    public boolean accepts(Object o)
    {
        return accepts((com.drarovan.flt.document.core.iface.TrackBase) o);
    }
}
