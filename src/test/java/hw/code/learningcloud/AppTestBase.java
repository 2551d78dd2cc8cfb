package hw.code.learningcloud;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hw.code.learningcloud.base.utils.PreferenceUtil;

import standin.backend.StandInBackend;

/**
 * Starts a fresh stand-in backend on 127.0.0.1 for each test and points the app at it through the
 * app.baseUrl setting (read on every request).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInBackend backend;

    @Before
    public void freshBackend() {
        backend = StandInBackend.start(0);
        System.setProperty("app.baseUrl", backend.baseUrl());
        // PreferenceUtil keeps the first preferences file of the JVM: give it this test's one
        PreferenceUtil.mSharedPreferences = null;
        PreferenceUtil.init(RuntimeEnvironment.getApplication(), "hw_learning_cloud");
        // one EventBus per test, as in a fresh app process
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopBackend() {
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        backend.stop();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 15 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
