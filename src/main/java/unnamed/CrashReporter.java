/*
 * A process-wide handler for uncaught exceptions. install stores the application context, saves
 * the previous default handler, registers this object and picks a log-file path. On a crash it
 * collects the stack traces of the throwable and its cause chain. When external storage is
 * mounted, it broadcasts the text to a fixed package and writes it to the log file. The crash then
 * goes on to the previous handler.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public static final CrashReporter INSTANCE = new CrashReporter();
    public Thread.UncaughtExceptionHandler previousHandler;
    public Context context;
    public String logPath;

    /**
     * Must run before any crash, since uncaughtException relies on the context, logPath and
     * previousHandler set here.
     */
    public final void install(Application context) {
        this.context = context;
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        // From API 30 the log goes under the app-specific external files directory; on older
        // releases it goes under FileHelper's storage root.
        if (Build.VERSION.SDK_INT >= 30) {
            logPath = context.getExternalFilesDir("") + "/.i/app/ErrLog/" + context.getPackageName() + ".log";
        } else {
            logPath = FileHelper.getStorageRoot(context) + "/.i/app/ErrLog/" + context.getPackageName() + ".log";
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Throwable e;
        if (throwable == null) {
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
                return;
            }
        } else {
            e = throwable;
            var sb = new StringBuffer();
            var strPW = new StringWriter();
            var printer = new PrintWriter(strPW);
            e.printStackTrace(printer);

            Throwable cause = e.getCause();
            // Each cause in the chain is printed again on its own after the top-level trace.
            do {
                Throwable tmpA = cause;
                if (tmpA == null) {
                    break;
                }
                cause = tmpA;
                tmpA.printStackTrace(printer);
                cause = cause.getCause();
            } while (cause != null);

            printer.close();
            String summary = strPW.toString();
            sb.append(summary);

            try {
                String state = Environment.getExternalStorageState();
                String content = state;

                if (content.equals("mounted")) {
                    state = sb.toString();
                    content = state;
                    // Line endings are normalised to CRLF: carriage returns are removed first, so
                    // both "a\r\nb" and "a\nb" end up as "a\r\nb".
                    state = content.replace("\r", "");
                    content = state;
                    state = content.replace("\n", "\r\n");
                    content = state;
                    // hand the log to the host app, then keep a copy on storage
                    Context ctx = context;
                    String action = "XW_Messenger_broadcast_ip";
                    Intent intent = new Intent(action);
                    intent.setPackage("com.valteza.app");
                    intent.putExtra("type", 1);
                    intent.putExtra("log", content);
                    ctx.sendBroadcast(intent);

                    File destination = new File(logPath);
                    File parentDir = destination.getParentFile();
                    // Creates the ErrLog directory tree when it is missing, so the file can be
                    // opened.
                    parentDir.mkdirs();
                    // getBytes uses the platform default charset.
                    byte[] payload = content.getBytes();
                    FileOutputStream fos = new FileOutputStream(logPath);
                    fos.write(payload);
                    fos.close();
                }
            } catch (Exception ex) {
                // Failures while broadcasting or writing are printed and swallowed, so the
                // previous handler still receives the crash.
                ex.printStackTrace();
            }
        }
        previousHandler.uncaughtException(thread, throwable);
    }
}
