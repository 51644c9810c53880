/*
 * Two options for hiding content, each carrying the fixed string key that getKey returns.
 */
package unnamed;

public enum HiddenContentOption
{
    REDUNDANT_PLUGINS("hide_redundant_plugins"), DEMO_CONTENT("hide_demo_content");

    private final String key;

    HiddenContentOption(String key)
    {
        this.key = key;
    }

    public String getKey()
    {
        return key;
    }
}
