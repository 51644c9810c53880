package unnamed;

/**
 * The track bank selection singleton.
 */
public abstract class TrackBankSingletonBase extends SingletonBase {

    protected TrackBankSingletonBase(SingletonContext context) {
        super(context);
    }
}
