package unnamed;

enum LaunchMode
{
    DRUM, 
    PLAY, 
    LAUNCH;
    
    public LaunchMode next() {
        final LaunchMode[] values = values();
        // Wraps around: LAUNCH.next() gives DRUM, since (2 + 1) % 3 = 0.
        return values[(this.ordinal() + 1) % values.length];
    }
}
