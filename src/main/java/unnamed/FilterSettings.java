package unnamed;

/**
 * Which tracks a selection filter keeps: muted, soloed or armed ones, optionally only where every
 * enclosing group that matches the group filter is enabled.
 */
public class FilterSettings {

    public boolean includeMuted;
    public boolean includeSolo;
    public boolean includeArmed;
    public boolean checkGroups;
    public Object groupFilter;
}
