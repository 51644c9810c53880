package unnamed;

/**
 * A block of information a device or a slot shows about itself.
 */
public interface InfoBlock
{
}
