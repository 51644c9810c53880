/*
 * Keeps three display values, each with a getter and a setter that stores the new value and then
 * requests a repaint so the change is drawn.
 */
package unnamed;

/**
 * Shows the name and colour of the selected track and the name of the selected scene.
 */
public class StatusDisplay extends com.drarovan.flt.widget.core.timeline.EditorState
{
    protected StatusDisplay()
    {
    }

    public static StatusDisplay create()
    {
        return new StatusDisplay();
    }

    public String getTrackName()
    {
        return trackName;
    }

    public void setTrackName(final String trackName)
    {
        this.trackName = trackName;
        repaint();
    }

    public String getSceneName()
    {
        return sceneName;
    }

    public void setSceneName(final String sceneName)
    {
        this.sceneName = sceneName;
        repaint();
    }

    public DisplayColor getColor()
    {
        return color;
    }

    public void setColor(final DisplayColor color)
    {
        this.color = color;
        repaint();
    }

    /**
     * The names start as empty strings, so their getters return empty text rather than null before
     * the first set; the colour stays null until setColor is called.
     */
    private String trackName = "";
    private String sceneName = "";
    private DisplayColor color;
}
