package unnamed;

/**
 * A bars display's model: the offsets of the members its primary, secondary and root views show.
 */
public interface BarsValue
{
  int getPrimaryOffset();

  int getSecondaryOffset();

  int getTailOffset();
}
