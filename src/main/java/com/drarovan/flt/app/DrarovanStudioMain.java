package com.drarovan.flt.app;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Start of Drarovan Studio. Arguments of the form -Dname=value become system properties,
 * --asserts switches on assertions for the application's classes; the other arguments go to the
 * application, and those naming files are also opened by it (a file that can't be opened is
 * reported). The application runs on the main thread; the program ends when it has shut down.
 */
public final class DrarovanStudioMain {

   /** The running start; set before the application is created. */
   public static DrarovanStudioMain instance;

   /** The log file of this run, in the log directory. */
   public static final File LOG_FILE = new File(getLogDirectory(), "drarovan-studio.log");

   private final FloatMainApplication application;

   private DrarovanStudioMain(String[] appArgs, String[] files) {
      instance = this;
      application = new FloatMainApplication(appArgs, files);
   }

   public static File getLogDirectory() {
      final String home = System.getProperty("user.home");
      final String os = System.getProperty("os.name", "").toLowerCase();
      if (os.startsWith("mac")) {
         return new File(home, "Library/Logs/Drarovan Studio");
      }
      return new File(new File(home, ".DrarovanStudio"), "logs");
   }

   public static void main(String[] args) {
      final List<String> appArgs = new ArrayList<>();
      final List<String> files = new ArrayList<>();
      for (String arg : args) {
         if (arg.startsWith("-D") && arg.indexOf('=') > 2) {
            System.setProperty(arg.substring(2, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
         } else if (arg.equals("--asserts")) {
            // Classes loaded from here on, the application's included, run with assertions on.
            DrarovanStudioMain.class.getClassLoader().setDefaultAssertionStatus(true);
         } else {
            appArgs.add(arg);
            // A file is opened by its kind; the name of a test bot is not a file.
            if (!arg.startsWith("-") && !(appArgs.size() > 1 && appArgs.get(appArgs.size() - 2).equals("--test-bot"))) {
               files.add(arg);
            }
         }
      }
      getLogDirectory().mkdirs();
      final FloatMainApplication application =
         new DrarovanStudioMain(appArgs.toArray(new String[0]), files.toArray(new String[0])).application;
      // The application's own start steps run first, the activation dialog's among them;
      // runApplication follows on its thread once the start is over and the main windows are
      // open, and run() returns when the application has shut down: the program ends.
      final Thread ready = new Thread(() -> {
         application.awaitReady();
         application.runLater(application::runApplication);
      }, "Start");
      ready.setDaemon(true);
      ready.start();
      application.run();
      System.exit(0);
   }
}
