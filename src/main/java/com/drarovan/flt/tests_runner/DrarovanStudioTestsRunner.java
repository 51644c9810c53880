/*
 * Parses the runner options, then requires the BWTEST_DATA environment variable to name an
 * existing directory and exits with status 1 otherwise. It then builds one launcher and hands it,
 * with the parsed options, to TestRunExecutor. The choice of launcher depends on the first
 * leftover argument: when that argument is missing or starts with "-", the bots run in a fresh JVM
 * on this class path; otherwise that argument is the program to start.
 */
package com.drarovan.flt.tests_runner;

import com.drarovan.base.io.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Logging;
import unnamed.ResultFormat;
import unnamed.TestRunExecutor;
import unnamed.TestRunnerOptions;

/**
 * Entry point that launches test bot processes of Drarovan Studio, either from the current JVM's
 * class path or from a given executable, and exits 0 only when the run succeeds.
 */
public class DrarovanStudioTestsRunner
{
   public static void main(String[] args)
   {
      final List<String> cmdArgsToPassOn = new ArrayList<>(Arrays.asList(args));
      final List<String> masterArgsToPassOn = new ArrayList<>();
      TestRunnerOptions runnerOptions = new TestRunnerOptions();
      // The summary file is set before parseArguments runs. By default it sits in the temp
      // directory and carries the default result format's extension.
      runnerOptions.setShortSummaryFile(
      new File(
      FileUtils2.getTempDirectory(), "DrarovanStudioPreviousTestResults." + ResultFormat.getDefault().getExtension()));
      // masterArgsToPassOn starts empty, and the launcher choice reads it only after this call has
      // filled it.
      runnerOptions.parseArguments(cmdArgsToPassOn, masterArgsToPassOn);
      final String bwTestData = System.getenv("BWTEST_DATA");
      if (bwTestData == null) {
         System.err.println("BWTEST_DATA not defined");
         System.exit(1);
      }
      final File testDataDir = new File(bwTestData).getAbsoluteFile();
      if (!testDataDir.isDirectory()) {
         System.err.println(testDataDir + " does not exist");
         System.exit(1);
      }
      testDataDir.getPath();

      TestBotLauncher bwLauncher;
      // Example: leftovers ["studio", "--x"] start the executable "studio" with ["--x"], while
      // leftovers ["--x"] or [] run the bots from this JVM's class path.
      if (masterArgsToPassOn.isEmpty() || masterArgsToPassOn.get(0).startsWith("-")) {
         Logging.logger.info("Running tests using IDE");
         bwLauncher = TestBotLauncher.forIde(runnerOptions.getParallelCount(), masterArgsToPassOn);
      }
      else {
         // Removing the executable at index 0 keeps it out of the arguments that are handed on to
         // the bot.
         String executableFile = masterArgsToPassOn.remove(0);
         Logging.logger.info("Running tests using Drarovan Studio executable " + executableFile);
         bwLauncher = TestBotLauncher.forExecutable(executableFile, runnerOptions.getParallelCount(), masterArgsToPassOn);
      }

      final boolean success = TestRunExecutor.run(bwLauncher, runnerOptions);
      System.exit(success ? 0 : 1);
   }
}
