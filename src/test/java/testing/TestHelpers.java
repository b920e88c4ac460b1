package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.bralerix.request.RequestManager;

import java.io.IOException;
import java.util.function.BooleanSupplier;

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
}
