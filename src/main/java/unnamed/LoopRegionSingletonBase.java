package unnamed;

/**
 * The loop region selection singleton; a subclass names the setting its region is stored under.
 */
public abstract class LoopRegionSingletonBase extends SingletonBase {

    protected LoopRegionSingletonBase(SingletonContext context) {
        super(context);
    }

    public abstract SettingKey getSettingKey();
}
