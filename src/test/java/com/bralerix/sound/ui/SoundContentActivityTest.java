package com.bralerix.sound.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bralerix.request.RequestManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SoundContentActivityTest {

    @Test
    public void downloadsTheSoundPackWithProgressTo100() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty(RequestManager.BASE_URL, server.baseUrl);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoundContentActivity.class)
                    .putExtra("key_package_name", "theme.pack.mint");
            SoundContentActivity activity = Robolectric.buildActivity(SoundContentActivity.class, intent).setup().get();
            for (int i = 0; i < 500 && activity.progress.getValue() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(Integer.valueOf(100), activity.progress.getValue());
            assertTrue(new File(activity.getFilesDir(), "sounds/theme.pack.mint.pack").isFile());
        } finally {
            server.stop();
            System.clearProperty(RequestManager.BASE_URL);
        }
    }
}
