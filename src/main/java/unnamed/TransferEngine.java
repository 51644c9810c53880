package unnamed;

import com.drarovan.ramona.core.PropertyContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A file to transfer between the application and the engine at host and port: its name and the
 * remote URL it goes to. Starting it marks it as being transferred; the engine then reports the
 * amount transferred and the file length, and each change is told to the listeners of that value.
 * A disabled transfer does not start.
 */
public class TransferEngine extends AbstractParameter {

   private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

   private final int id = NEXT_ID.getAndIncrement();

   protected String host;
   protected int port;
   protected String remoteUrl;
   protected boolean beingTransferred;
   protected long amountTransferred;
   protected long fileLength;
   private boolean enabled = true;

   private final List<EventListener> beingTransferredListeners = new ArrayList<>();
   private final List<EventListener> amountTransferredListeners = new ArrayList<>();
   private final List<EventListener> fileLengthListeners = new ArrayList<>();

   public TransferEngine() {
   }

   public int getId() {
      return id;
   }

   public String getHost() {
      return host;
   }

   public int getPort() {
      return port;
   }

   public String getRemoteUrl() {
      return remoteUrl;
   }

   public void setEnabled(final boolean enabled) {
      this.enabled = enabled;
   }

   /** Starts the transfer from nothing transferred, unless it is disabled or already running. */
   public void start() {
      if (!enabled || beingTransferred)
         return;
      setAmountTransferred(0L);
      setBeingTransferred(true);
   }

   public boolean isBeingTransferred() {
      return beingTransferred;
   }

   public void setBeingTransferred(final boolean value) {
      if (value != beingTransferred) {
         beingTransferred = value;
         fire(beingTransferredListeners, Boolean.valueOf(value));
      }
   }

   public void addBeingTransferredListener(final EventListener listener) {
      beingTransferredListeners.add(listener);
   }

   public void removeBeingTransferredListener(final EventListener listener) {
      beingTransferredListeners.remove(listener);
   }

   public long getAmountTransferred() {
      return amountTransferred;
   }

   public void setAmountTransferred(final long value) {
      if (value != amountTransferred) {
         amountTransferred = value;
         fire(amountTransferredListeners, Long.valueOf(value));
      }
   }

   public void addAmountTransferredListener(final EventListener listener) {
      amountTransferredListeners.add(listener);
   }

   public void removeAmountTransferredListener(final EventListener listener) {
      amountTransferredListeners.remove(listener);
   }

   public long getFileLength() {
      return fileLength;
   }

   public void setFileLength(final long value) {
      if (value != fileLength) {
         fileLength = value;
         fire(fileLengthListeners, Long.valueOf(value));
      }
   }

   public void addFileLengthListener(final EventListener listener) {
      fileLengthListeners.add(listener);
   }

   public void removeFileLengthListener(final EventListener listener) {
      fileLengthListeners.remove(listener);
   }

   private static void fire(final List<EventListener> listeners, final Object value) {
      for (final EventListener l : new ArrayList<>(listeners))
         l.eventOccurred(value);
   }
}
