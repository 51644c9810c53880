/*
 * Sample play modes with text labels; MultisampleWriter writes getLabel's result as each sample
 * element's zone-logic attribute.
 */
package unnamed;

public enum PlayMode
{
    ALWAYS_PLAY(0),
    ROUND_ROBIN(1);

    private final int value;

    private PlayMode (final int value)
    {
        this.value = value;
    }


    /**
     * @return the label
     */
    public String getLabel ()
    {
        switch (this)
        {
        case ALWAYS_PLAY:
            return "always-play";
        case ROUND_ROBIN:
            return "round-robin";
        default:
            throw new IllegalStateException ();
        }
    }

}
