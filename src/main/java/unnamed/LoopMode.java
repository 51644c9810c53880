/*
 * Loop modes with their text labels; MultisampleWriter writes getLabel's result as the mode
 * attribute of each sample's loop element.
 */
package unnamed;

public enum LoopMode
{
    OFF(0),
    LOOP(1),
    PING_PONG(2);


    private final int value;

    private LoopMode (int value)
    {
        this.value = value;
    }


    public String getLabel ()
    {
        switch (this)
        {
        case OFF:
            return "off";
        case LOOP:
            return "loop";
        case PING_PONG:
            return "ping-pong";
        default:
            throw new IllegalStateException ();
        }
    }
}
