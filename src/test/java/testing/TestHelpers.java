package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.request.RequestManager;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import server.ApiServer;

public final class TestHelpers {

    /** Runs the main looper until the condition holds, for answers from the stub server. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The stub server, with the app's base URL setting pointed at it. */
    public static ApiServer startServer() throws IOException {
        ApiServer server = ApiServer.start(0);
        System.setProperty(RequestManager.BASE_URL, server.baseUrl);
        return server;
    }

    /** This app's keyboard as the user turns it on and, when choose is set, chooses it. */
    public static void setUpKeyboard(Context context, boolean choose) {
        String id = context.getPackageName() + "/com.android.inputmethod.latin.LatinIME";
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, "other/.Ime:" + id);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, choose ? id : "other/.Ime");
    }

    /** The keyboard service with its input view shown in a window; destroy it after the test. */
    public static ServiceController<LatinIME> startKeyboard() {
        ServiceController<LatinIME> keyboard = Robolectric.buildService(LatinIME.class).create();
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(keyboard.get().onCreateInputView(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        shadowOf(Looper.getMainLooper()).idle();
        return keyboard;
    }

    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
