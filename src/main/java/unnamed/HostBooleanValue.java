/*
 * Read-only observable boolean that is true while the host list contains the given value, checked
 * with indexOf. Its setters do nothing and isSettable is false. It observes the host only while it
 * has listeners: the first added listener subscribes the forwarder to the host, and removing the
 * last one unsubscribes it, both only when the host is listenable.
 */
package unnamed;

public class HostBooleanValue extends ChangeSupport implements Listenable {

  public HostBooleanValue(MessageList host, final Object value) {
    this.host = host;
    this.value = value;
  }

  @Override
  public boolean isObservable() {
    return true;
  }

  @Override
  public boolean isSettable() {
    return false;
  }

  @Override
  public void setBoolValue(final boolean val) {
  }

  @Override
  public boolean getBoolValue() {
    return host.indexOf(value) != -1;
  }

  public Boolean getValueBoxed() {
    return getBoolValue();
  }

  public void setValueBoxed(final Boolean val) {
  }

  @Override
  public void addListener(EventListener l) {
    super.addListener(l);
    if (mListeners != null && mListeners.size() == 1 && host.isListenable())
      host.addObserver(observer);
  }

  @Override
  public void removeListener(EventListener l) {
    super.removeListener(l);
    if ((mListeners == null || mListeners.isEmpty()) && host.isListenable())
      host.removeObserver(observer);
  }

  @Override
  public void setValue(Object v) {
    setValueBoxed((Boolean) v);
  }

  @Override
  public Object getValue() {
    return getValueBoxed();
  }

  private final MessageList host;
  private SelectionChangeListener observer = new HostChangeForwarder(this);
  final Object value;
}
