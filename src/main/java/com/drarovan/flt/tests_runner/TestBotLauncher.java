/*
 * Builds the command line for a test bot process and hands it, with the parallel count, to
 * ProcessLauncher. The command line either starts a given executable or starts a new JVM that
 * copies this JVM's options and class path. Both forms end with the same test-bot flags, including
 * the literal placeholders "{port}" and "{test-bot}". Before each bot starts, its
 * platform-specific data directories are deleted. On Linux, LD_LIBRARY_PATH in the child's
 * environment is replaced from DRAROVAN_EXTERNAL_APP_LIBRARY_PATH when that variable is set.
 */
package com.drarovan.flt.tests_runner;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.CacheFile;
import unnamed.Logging;
import unnamed.PlatformUtils;
import unnamed.ProcessLauncher;
import unnamed.ThreadBoundRunner;
import unnamed.TestRunnerConnection;

/**
 * The constructor is private, so instances come only from forExecutable and forIde.
 */
public class TestBotLauncher extends ProcessLauncher
{
   public static TestBotLauncher forExecutable(String executableFile, int parallelCount, List<String> arguments) {
      List<String> commandLine = new ArrayList<>();
      commandLine.add(executableFile);
      // Executable mode asks for assertions with "--asserts", whereas forIde passes the JVM flag
      // "-ea".
      commandLine.add("--asserts");
      addTestBotArguments(commandLine, arguments);
      return new TestBotLauncher(commandLine, parallelCount);

   }

   public static TestBotLauncher forIde(int parallelCount, List<String> arguments) {
      // Resolves the java binary of the JVM that is running now, under java.home/bin.
      final String jrePath = new File(System.getProperty("java.home"), "bin" + File.separator + "java").getAbsolutePath();

      List<String> commandLine = new ArrayList<>();
      commandLine.add(jrePath);
      final RuntimeMXBean runtimeMxBean = ManagementFactory.getRuntimeMXBean();
      final List<String> vmArgs = runtimeMxBean.getInputArguments();
      for (int i = 0; i < vmArgs.size(); i++) {
         final String vmArg = vmArgs.get(i);
         // Agent libraries and the -ea/-DisDebugging flags are left out, so the child does not
         // inherit debugger agents. -ea is then added back once after the loop, so it appears
         // exactly once.
         if (!(vmArg.startsWith("-agentlib:") || vmArg.equals("-ea") || vmArg.equals("-DisDebugging") || vmArg.startsWith("-DisDebugging="))) {
            commandLine.add(vmArg);
         }
      }
      commandLine.add("-ea");
      commandLine.add("-cp");
      commandLine.add(System.getProperty("java.class.path"));
      commandLine.add("com.drarovan.flt.app.DrarovanStudioMain");
      addTestBotArguments(commandLine, arguments);
      return new TestBotLauncher(commandLine, parallelCount);
   }

   /**
    * The caller's arguments come after the fixed flags and the "TestBot{test-bot}" value.
    */
   private static void addTestBotArguments(List<String> commandLine, List<String> arguments) {
      commandLine.add("-DshouldForceShutdownWhenAllTestClientsDisconnect=true");
      commandLine.add("-DserverPort={port}");
      commandLine.add("--test-bot");
      commandLine.add("TestBot{test-bot}");
      commandLine.addAll(arguments);
   }

   private TestBotLauncher(List<String> commandLine, int parallelCount) {
      super(commandLine, parallelCount);
   }

   @Override
   protected TestRunnerConnection start(ThreadBoundRunner executor, int testBotIndex) throws IOException {
      // Stale data from an earlier run is removed before super.start launches the process for this
      // index.
      cleanTestBotDirectories(testBotIndex);
      return super.start(executor, testBotIndex);
   }

   /**
    * Example: on Linux, bot 2 uses ".DrarovanStudioTestBot2" under the CacheFile root, and on
    * macOS two directories per bot are removed. Any other platform deletes nothing.
    */
   private void cleanTestBotDirectories(int index) {
      Logging.logger.info("Cleaning directories for test bot " + index);
      if (PlatformUtils.isLinux()) {
         deleteDirectory(CacheFile.getRoot().child(".DrarovanStudioTestBot" + index));
      }
      else if (PlatformUtils.isMac()) {
         deleteDirectory(CacheFile.getRoot().child("Library/Application Support/Drarovan/Drarovan StudioTestBot" + index));
         deleteDirectory(CacheFile.getRoot().child("Library/Caches/DrarovanTestBot" + index));
      }
      else if (PlatformUtils.isWindows()) {
         final String localAppDataRoot = System.getenv("LOCALAPPDATA");
         // When LOCALAPPDATA is unset, or CacheFile.of returns null, nothing is deleted on
         // Windows.
         if (localAppDataRoot != null) {
            final CacheFile dir = CacheFile.of(localAppDataRoot + "\\Drarovan StudioTestBot" + index);
            if (dir != null) {
               deleteDirectory(dir);
            }
         }
      }
   }

   /**
    * Paths that do not exist are skipped. A failed delete is logged instead of thrown, so the bot
    * still starts.
    */
   private void deleteDirectory(CacheFile path) {
      if (path.exists()) {
         Logging.logger.info("Deleting directory " + path);
         try {
            path.delete();
         }
         catch (IOException e) {
            Logging.logger.error("Error deleting directory " + path, e);
         }
      }
   }

   @Override
   protected void configureEnvironment(Map<String, String> environment, int testBotIndex) {
      // The edits come before super.configureEnvironment so that the superclass sees the updated
      // map. The helper variable is removed, so the child sees only the restored LD_LIBRARY_PATH.
      if (PlatformUtils.isLinux()) {
         final String externalPath = System.getenv("DRAROVAN_EXTERNAL_APP_LIBRARY_PATH");
         if (externalPath != null) {
            Logging.logger.info(
            "Restoring original LD_LIBRARY_PATH before launching Drarovan Studio test bot process: " + externalPath);
            environment.remove("DRAROVAN_EXTERNAL_APP_LIBRARY_PATH");
            environment.put("LD_LIBRARY_PATH", externalPath);
         }
      }
      super.configureEnvironment(environment, testBotIndex);
   }
}
