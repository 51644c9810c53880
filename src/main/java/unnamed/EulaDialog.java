package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The licence agreement, shown where the application runs without a desktop: the text is printed
 * on the console and the user types yes or no. Without a console nobody can agree, so it counts as
 * declined. The answer is handed back on the application's thread.
 */
public final class EulaDialog {

    private EulaDialog() {
    }

    public static void show(String text, Runnable onAccept, Runnable onDecline) {
        final Thread reader = new Thread(() -> {
            boolean accepted = false;
            if (System.console() != null) {
                System.out.println(text);
                System.out.print("Do you accept the agreement above? (yes/no) ");
                System.out.flush();
                try {
                    final String answer = new BufferedReader(new InputStreamReader(System.in)).readLine();
                    accepted = answer != null && answer.trim().equalsIgnoreCase("yes");
                } catch (IOException e) {
                    Assert.log.error(e);
                }
            }
            com.drarovan.flt.app.StudioApplication.getInstance().runLater(accepted ? onAccept : onDecline);
        }, "Licence agreement");
        reader.setDaemon(true);
        reader.start();
    }
}
