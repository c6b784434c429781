package com.zenreria.app.hzkjag;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenreria.app.hzkjag.activity.MainActivity;
import com.zenreria.app.hzkjag.until.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/** Shared steps of the app's tests: the server stand-in, waiting for answers, toasts, next screens. */
public final class TestSupport {
    private TestSupport() {}

    /** Starts stubs/server/AppServer.java on the port of -Dapp.server unless something listens there. */
    public static synchronized void startServer() throws Exception {
        java.net.URL url = new java.net.URL(System.getProperty("app.server"));
        if (listening(url.getPort())) return;
        File java = new File(System.getProperty("java.home"), "bin/java");
        Process p = new ProcessBuilder(java.getPath(), "stubs/server/AppServer.java", String.valueOf(url.getPort()))
                .redirectErrorStream(true).redirectOutput(new File("target/app-server.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        long end = System.currentTimeMillis() + 30000;
        while (!listening(url.getPort())) {
            if (System.currentTimeMillis() > end) throw new AssertionError("server stand-in did not start");
            Thread.sleep(100);
        }
    }

    private static boolean listening(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The home screen as the app reaches it (SplashActivity's next screen), with the server
     * stand-in running and its settings (free-answer limit on, 10 free answers) arrived.
     */
    public static MainActivity home() throws Exception {
        reset();
        startServer();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> SpUtils.getLimitTimes(home) > 0);
        return home;
    }

    /**
     * Clears what an earlier test leaves in the app's statics: its screens' EventBus subscriptions
     * and ButterKnife's pause between clicks (its re-enable is dropped with the old main looper).
     */
    public static void reset() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds (answers of the server arrive through it). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** Text of the latest toast: TipsToast keeps it in its own view. */
    public static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        View v = t.getView();
        if (v != null) {
            TextView tv = v.findViewById(R.id.tips_text);
            if (tv != null) return tv.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts, as the system would, the activity that {@code from} started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
