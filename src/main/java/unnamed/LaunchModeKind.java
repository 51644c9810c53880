/*
 * Launch modes cycled in declaration order.
 */
package unnamed;

enum LaunchModeKind
{
    DRUM, 
    PLAY, 
    LAUNCH;
    
    public LaunchModeKind next() {
        final LaunchModeKind[] values = values();
        // LAUNCH wraps around: (2 + 1) % 3 = 0 gives DRUM.
        return values[(this.ordinal() + 1) % values.length];
    }
}
