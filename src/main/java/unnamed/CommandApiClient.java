/*
 * Serves one socket connection of the command API. A reader thread decodes commands from the
 * socket and feeds them through a DeferredCommandSink (wrapped in a LoggingCommandSink when a log
 * file is given) to a ProtocolSession. Work posted to the engine thread runs with this client set
 * as currentClient and pushed on the ContextStack, and every run ends with writeEnd on the writer
 * shared with the decoder and error reports. Projects this client creates or registers are tracked
 * in openProjects, which the engine-thread methods assert against. When reading stops, the
 * remaining projects are closed on the engine thread and the client leaves the server.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CommandApiClient implements ProjectOwner, ContentSource, EngineCallbacks, ThreadBoundRunner {
   /**
    * Non-null only while runOnEngineThread is executing a posted runnable on the engine thread; it
    * is null at any other time.
    */
   private static CommandApiClient currentClient = null;
   private final CommandApiServer server;
   private final EngineHost engineHost;
   private final Thread readerThread;
   /**
    * Set by disconnect and checked by the reader loop before each command.
    */
   private boolean closed;
   private final Socket clientSocket;
   private final CommandDecoder commandReader;
   private final ProtocolSink commandWriter;
   private final List openProjects = new ArrayList();
   private final File logFile;
   /**
    * Audio defaults handed out by createSampleSettings: 44100 Hz and 1024 frames, with bit depth
    * set to INT24 in the constructor.
    */
   private int sampleRate = 44100;
   private int bufferSize = 1024;
   private SampleBitDepth bitDepth;

   public static CommandApiClient getCurrent() {
      // Must be read on the engine thread when a client is active; outside a posted runnable this
      // returns null.
      assert Asserts.check(currentClient != null?currentClient.isMainThread():true);

      return currentClient;
   }

   public CommandApiClient(CommandApiServer server, Socket socket, File logFile) throws IOException {
      this.bitDepth = SampleBitDepth.INT24;
      assert Asserts.check(server != null);

      assert Asserts.check(socket != null);

      this.server = server;
      this.clientSocket = socket;
      this.engineHost = server.getEngineHost();
      // One writer is built first because the session, the decoder and the crash and error reports
      // all write through it.
      this.commandWriter = new SynchronizedProtocolSink(new ClientSocketStream(this, new BufferedOutputStream(socket.getOutputStream()), socket));
      CommandSink sink = new DeferredCommandSink(new ProtocolSession(this, this.commandWriter, this), this);
      this.logFile = logFile;
      if(this.logFile != null) {
         // PrintWriter(File, String) creates or truncates the log file and encodes it as UTF-8.
         // Wrapping the sink makes the chain LoggingCommandSink, then DeferredCommandSink, then
         // ProtocolSession.
         FileLogWriter writer = new FileLogWriter(new PrintWriter(this.logFile, "UTF8"));
         sink = new LoggingCommandSink(writer, sink);
      }

      BufferedInputStream input = new BufferedInputStream(socket.getInputStream());
      this.commandReader = new CommandDecoder(input, sink, this.commandWriter);
      // The thread starts only after every final field is assigned, so readCommands always sees a
      // built decoder.
      this.readerThread = new Thread(this::readCommands, "Command reader");
      this.readerThread.start();
   }

   @Override
   public boolean isOffline() {
      return false;
   }

   @Override
   public boolean isMainThread() {
      return this.engineHost.isEngineThread();
   }

   @Override
   public void post(Runnable runnable) {
      assert Asserts.check(runnable != null);

      // Must be called from a thread other than the engine thread, such as the reader thread. The
      // runnable is wrapped so it runs inside this client's context.
      assert Asserts.check(!this.isMainThread());

      this.engineHost.runOnEngine(() -> {
         this.runOnEngineThread(runnable);
      });
   }

   @Override
   public void postAsync(Runnable runnable) {
      this.engineHost.invokeAsync(runnable);
   }

   @Override
   public void postOnThread(Runnable runnable) {
      this.engineHost.invokeOnThread(runnable);
   }

   private void runOnEngineThread(Runnable runnable) {
      // Runs must not nest: currentClient has to be null on entry. The finally block runs on every
      // path, including the early returns and a StopException. It writes the end marker, pops the
      // context and clears currentClient, so the next run can pass the same assertion.
      assert Asserts.check(this.isMainThread());

      assert Asserts.check(currentClient == null);

      currentClient = this;
      ContextStack.pushContext(this);

      try {
         runnable.run();
         return;
      } catch (StopException e) {
         // a deliberate stop needs no report
      } catch (Throwable e) {
         // Any throwable other than StopException goes to the engine host's crash handler and is
         // not rethrown.
         this.reportError(e);
         return;
      } finally {
         this.commandWriter.writeEnd();
         ContextStack.popContext(this);
         currentClient = null;
      }

   }

   private void reportError(Throwable e) {
      this.server.getEngineHost().handleCrash(e, "Command API Client");
   }

   protected void readCommands() {
      // Reads one command per loop. EOF (the peer disconnected) and IOException both end the loop.
      // Any other throwable is reported and the loop goes on, so one failing command does not drop
      // the connection.
      while(!this.closed) {
         try {
            this.commandReader.readCommand();
         } catch (EOFException e) {
            Asserts.LOG.warn("Command API client disconnected.");
            break;
         } catch (IOException e) {
            Asserts.LOG.warn("Error reading commands from command API client", e);
            break;
         } catch (Throwable e) {
            this.engineHost.handleCrash(e, "Command Reader");
         }
      }

      // Cleanup runs on the engine thread via post, which is allowed here because this code runs
      // on the reader thread. The client leaves the server afterwards.
      this.post((Runnable) this::closeProjects);
      this.server.removeClient(this);
   }

   @Override
   public void disconnect() {
      // The flag is set before the socket closes. Closing the socket makes a blocked read fail
      // with an IOException, which ends the reader loop. A failure to close is ignored.
      this.closed = true;

      try {
         this.clientSocket.close();
      } catch (IOException e) {
         ;
      }

   }

   @Override
   public void awaitReader() {
      try {
         // Blocks until the reader thread ends. An interrupt stops the wait silently.
         this.readerThread.join();
      } catch (InterruptedException e) {
         ;
      }

   }

   @Override
   public void onProjectClosed(Project project, Completion completion) {
      // The project is dropped from openProjects before the host closes it, so the
      // unregisterProject assertions see it still open.
      this.unregisterProject(project);
      this.engineHost.closeProject(project, completion);
   }

   void unregisterProject(Project project) {
      // Preconditions: engine thread, non-null, loaded, and currently registered with this client.
      assert Asserts.check(this.isMainThread());

      assert Asserts.check(project != null);

      assert Asserts.check(project.isLoaded());

      assert Asserts.check(this.openProjects.contains(project));

      this.openProjects.remove(project);
   }

   @Override
   public void saveProjectAs(Project project, String path) {
      assert Asserts.check(this.isMainThread());

      assert Asserts.check(project != null);

      assert Asserts.check(project.isLoaded());

      assert Asserts.check(this.openProjects.contains(project));

      this.engineHost.saveProject(project, new File(path));
   }

   @Override
   public void simulateCrash() {
      throw new RuntimeException("Simulated crash");
   }

   @Override
   public void onEngineError(Project project, String message) {
      assert Asserts.check(project != null);

      assert Asserts.check(project.getOwner() == this);

      assert Asserts.check(project.isLoaded());

      assert Asserts.check(this.isMainThread());

      // Errors for projects no longer registered here are dropped. For open ones, the message is
      // written and ended with writeEnd as a single response.
      if(this.openProjects.contains(project)) {
         assert Asserts.check(this.openProjects.contains(project));

         this.commandWriter.writeLine("Engine error: " + message);
         this.commandWriter.writeEnd();
      }
   }

   @Override
   public void onProjectChanged(Project project, String message) {
      assert Asserts.check(project != null);

      assert Asserts.check(project.getOwner() == this);

      assert Asserts.check(project.isLoaded());

      assert Asserts.check(this.isMainThread());

      assert Asserts.check(this.openProjects.contains(project));

   }

   @Override
   public boolean supportsRemote() {
      return true;
   }

   @Override
   public void disconnectProject(Project project) {
      // Should never be reached: with assertions on, any call fails. Otherwise the project shows
      // an error instead of connecting.
      assert Asserts.check(false);

      project.showError("Cannot connect the playback engine via the command API");
   }

   @Override
   public void onPlaybackChanged(boolean playing, Project project) {
      assert Asserts.check(false);

   }

   @Override
   public void connectRenderingEngine(Project project) {
      Asserts.LOG.info("Connecting rendering engine to " + project.getName());
      this.engineHost.attachRenderer(project);
   }

   @Override
   public void releaseProject(Project project) {
      this.engineHost.releaseEngine(project);
   }

   @Override
   public void removeProject(Project project) {
      assert Asserts.check(project != null);

      assert Asserts.check(this.openProjects.contains(project));

      this.engineHost.disposeProject(project);
   }

   public void reportCrash(Throwable e, String subsystem, CacheFile crashLog) {
      // The whole stack trace, which spans several lines, goes out as one message ended by
      // writeEnd. When both a log file and a crash log exist, the crash log is appended under the
      // log file's name. An IOException there is only logged.
      this.commandWriter.writeLine("Crash in subsystem " + subsystem + ": " + getStackTrace(e));
      this.commandWriter.writeEnd();
      if(this.logFile != null && crashLog != null) {
         try {
            CacheFile.forFile(this.logFile).append(crashLog.withName(this.logFile.getName()));
         } catch (IOException e1) {
            Asserts.LOG.error(e1);
         }
      }

   }

   public Project createProject() {
      assert Asserts.check(this.isMainThread());

      // The host creates a project owned by this client, and it is registered immediately so later
      // assertions on openProjects hold.
      Project project = this.engineHost.newProject(this);
      this.registerProject(project);
      return project;
   }

   @Override
   public void openProject(String path, Callback2 callback) {
      assert Asserts.check(this.isMainThread());

      assert Asserts.check(callback != null);

      // Loads asynchronously, and the result reaches the caller through ProjectOpenCallback.
      this.engineHost.loadProject(path, this, new ProjectOpenCallback(this, callback));
   }

   @Override
   public void openProjectFromTemplate(String path, Callback2 callback) {
      assert Asserts.check(this.isMainThread());

      assert Asserts.check(callback != null);

      // Template loading uses a new UnnamedSource on the engine host as its source, not this
      // client.
      UnnamedSource source = new UnnamedSource(this.engineHost);
      this.engineHost.loadProjectFromTemplate(path, source, new RemoteCallback(this, callback));
   }

   @Override
   public void startEngine() {
      assert Asserts.check(this.isMainThread());

      this.engineHost.startAudioEngine();
   }

   @Override
   public void stopEngine() {
      assert Asserts.check(this.isMainThread());

      this.engineHost.stopAudioEngine();
   }

   final void registerProject(Project project) {
      assert Asserts.check(project != null);

      assert Asserts.check(this.isMainThread());

      // Registration rejects duplicates and projects whose owner is not a ProjectOwner.
      assert Asserts.check(!this.openProjects.contains(project));

      assert Asserts.check(project.getOwner() instanceof ProjectOwner);

      this.openProjects.add(project);
   }

   private void closeProjects() {
      assert Asserts.check(this.isMainThread());

      // Reached only through post from readCommands, so runOnEngineThread has already set
      // currentClient to this.
      assert Asserts.check(currentClient == this);

      this.detachProjects();
   }

   private void detachProjects() {
      assert Asserts.check(this.isMainThread());

      // iterate over a copy, closing a project removes it from the list
      Iterator iterator = (new ArrayList(this.openProjects)).iterator();

      while(iterator.hasNext()) {
         Project project = (Project)iterator.next();
         // Each project is closed with no completion callback.
         project.close((Completion)null);
      }

   }

   private static String getStackTrace(Throwable e) {
      assert Asserts.check(e != null);

      // StringWriter does no I/O. Should printing still fail, the original throwable is wrapped in
      // an IllegalStateException.
      try {
         StringWriter writer = new StringWriter();
         e.printStackTrace(new PrintWriter(writer));
         return writer.toString();
      } catch (Exception e1) {
         throw new IllegalStateException(e);
      }
   }

   @Override
   public SampleSettings createSampleSettings() {
      // Takes a snapshot of the current rate and buffer size, so later setter calls do not change
      // settings already created.
      return new SampleSettings(this.sampleRate, this.bufferSize);
   }

   @Override
   public void setSampleRate(int sampleRate) {
      assert Asserts.check(this.isMainThread());

      // Engine thread only. Ranges.check validates the value against 44100 to 192000 before it is
      // stored.
      Ranges.check("value", sampleRate, 44100, 192000);
      this.sampleRate = sampleRate;
   }

   @Override
   public void setBufferSize(int bufferSize) {
      // Ranges.check validates the value against 64 to 1024 before it is stored, and there is no
      // thread assertion here. The default of 1024 is the top of that range.
      Ranges.check("value", bufferSize, 64, 1024);
      this.bufferSize = bufferSize;
   }

   @Override
   public void onConfirm(Project project, String message, Runnable onCancel, Runnable onConfirm) {
      // Confirms every request at once; onCancel is never run.
      onConfirm.run();
   }

   @Override
   public void setBitDepth(SampleBitDepth bitDepth) {
      Ranges.checkNotNull("value", bitDepth);
      this.bitDepth = bitDepth;
   }

   @Override
   public SampleBitDepth getBitDepth(Project project) {
      // Every project gets the same client-wide bit depth, whatever project is passed.
      return this.bitDepth;
   }

   @Override
   public void onUpdate(com.drarovan.flt.document.core.master.device.DeviceUpdate update) {
      this.engineHost.applyUpdate(update);
   }

   @Override
   public boolean isDeviceSandboxed(com.drarovan.flt.device.DeviceRef device) {
      return false;
   }

   @Override
   public String sandboxName(com.drarovan.flt.device.DeviceRef device, String first, String second) {
      // Returns the constant "sandbox" for every device and argument.
      return "sandbox";
   }

   @Override
   public void onStateSaveError(String message, Runnable continuation) {
      // Logs the message and then always continues with the given step.
      Asserts.LOG.warn("Error saving states of some plugins " + message);
      continuation.run();
   }

   @Override
   public void onParameterChanged(com.drarovan.flt.document.core.master.device.AutomatableParameter parameter, int first, int second) {
   }

   @Override
   public File getHostFile() {
      return this.engineHost.getHostFile();
   }

   @Override
   public com.drarovan.flt.document.core.iface.ProjectDocument getDocument() {
      // Each call creates and registers a new project, so it must run on the engine thread, where
      // createProject asserts.
      return this.createProject();
   }

   /** The sample bit depth of the rendered audio (setBitDepth under the event-sink name). */
   public void setDepth(SampleBitDepth depth) {
      setBitDepth(depth);
   }

   /** Hands the project, opened for this client, to the caller that asked for it. */
   void openProject(Callback2 callback, Project project) {
      assert Asserts.check(this.openProjects.contains(project));
      callback.onResult(project);
   }

   /** Tells the caller that its request failed. */
   void reportError(ClientCallback callback, Exception e) {
      // This overload hands the error back to the caller's callback rather than to the crash
      // handler.
      callback.onError(e);
   }
}
