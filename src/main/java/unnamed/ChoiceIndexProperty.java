/*
 * Exposes a choice-valued source property as an integer index property, using the IndexMapper to
 * convert between choices and positions 0 to size minus one. Reads compute the index from the
 * source unless listeners are registered; then they return cachedIndex, which addListener seeds.
 * The source is subscribed when the first listener arrives and unsubscribed when the list becomes
 * empty.
 */
package unnamed;


import com.drarovan.ramona.core.Choice;
public class ChoiceIndexProperty extends ChangeSupport
  implements ValueProperty
{
  private final BaseProperty valueSource;
  final IndexMapper indexer;
  /**
   * Meaningful only while at least one listener is registered; it is package-private, so code in
   * the same package can update it.
   */
  int cachedIndex;
  private final EventHandler listener = new IndexListener(this);

  public ChoiceIndexProperty(BaseProperty valueSource, IndexMapper indexer)
  {
    this.valueSource = valueSource;
    this.indexer = indexer;
  }

  public Integer computeIndex()
  {
    int i;
    if (getListenerCount() > 0)
      i = this.cachedIndex;
    else
      i = this.indexer.indexOfItem((Choice) this.valueSource.getValue());
    // With assertions on, this checks that the cached path agrees with a fresh lookup from the
    // source.
    assert (Ensure.ensure(i == this.indexer.indexOfItem((Choice) this.valueSource.getValue())));
    return i;
  }

  @Override
  public boolean isSettable() {
    return this.valueSource.isSettable();
  }

  public Integer getMinIndex() {
    return Integer.valueOf(0);
  }

  public Integer getMaxIndex()
  {
    // With four choices the maximum is 3; an empty mapper gives -1, below the minimum of 0.
    int i = this.indexer.size() - 1;
    return Integer.valueOf(i);
  }

  public void setIndex(Integer index) {
    // An out-of-range index leaves the source unchanged; for example, 4 with four choices is
    // ignored.
    if ((index.intValue() >= 0) && (index.intValue() < this.indexer.size())) {
      Choice choice = this.indexer.itemAt(index);
      this.valueSource.setValue(choice);
    }

    assert (Ensure.ensure(computeIndex().equals(index)));
  }

  @Override
  public void setDoubleValue(double value) {
    // Rounds to the nearest index, so 2.6 selects index 3.
    setIndex(Integer.valueOf((int) Math.round(value)));
  }

  @Override
  public int getIntegerValue() {
    return computeIndex().intValue();
  }

  @Override
  public double getDoubleValue() {
    return computeIndex().intValue();
  }

  @Override
  public void setIntegerValue(int value) {
    setIndex(Integer.valueOf(value));
  }

  @Override
  public void setLongValue(long value) {
    // The int cast keeps only the low 32 bits, so longs outside int range wrap before the range
    // check.
    setIndex(Integer.valueOf((int) value));
  }

  @Override
  public void setFloatValue(float value) {
    setIndex(Integer.valueOf(Math.round(value)));
  }

  @Override
  public boolean isObservable() {
    return this.valueSource.isObservable();
  }

  @Override
  public void addListener(EventListener eventListener) {
    super.addListener(eventListener);
    // The first listener starts tracking the source and caches its current index
    if (getListenerCount() == 1) {
      this.valueSource.addListener(this.listener);
      this.cachedIndex = this.indexer.indexOfItem((Choice) this.valueSource.getValue());
    }
  }

  @Override
  public void removeListener(EventListener eventListener) {
    super.removeListener(eventListener);
    // Listeners are read directly here, and a null list counts as empty.
    if ((this.mListeners == null) || (this.mListeners.isEmpty()))
      this.valueSource.removeListener(this.listener);
  }

  @Override
  public Number getMaxValue()
  {
    return getMaxIndex();
  }

  @Override
  public Number getMinValue()
  {
    return getMinIndex();
  }

  @Override
  public void setValue(Object value)
  {
    // The value must be an Integer; any other type throws ClassCastException.
    setIndex((Integer) value);
  }

  @Override
  public Object getValue()
  {
    return computeIndex();
  }
}
