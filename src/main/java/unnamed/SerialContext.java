package unnamed;

/**
 * The state of writing one document: the objects written so far, each with the number that
 * later references to it write.
 */
public class SerialContext extends IdRegistry
{
}
