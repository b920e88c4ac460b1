package app.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.request.RequestManager;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.anonymous.smoke.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import testing.TestHelpers;

/**
 * The start (README): the launcher with the stub server, then the keyboard's input view; prints
 * the shown texts and saves target/home.png and target/keyboard.png; then the screens no code
 * opens. Run with mvn -q test -Dtest=HomeStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class HomeStart {

    @Test
    public void start() throws Exception {
        ApiServer server = TestHelpers.startServer();
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(300);
        save(activity, "target/home.png");
        // The keyboard service's input view, as the system shows it under a text field.
        save(TestHelpers.startKeyboard().get().boardManager.root, "target/keyboard.png");
        server.stop();
    }

    /**
     * The screens no code of the app opens, started by their intents as the host would, in a user's
     * order; prints what each shows and saves target/preview.png, wallpaper.png, setas.png,
     * theme_content.png, keyboard_try.png and sound.png.
     */
    @Test
    public void screens() throws Exception {
        ApiServer server = TestHelpers.startServer();
        Context app = RuntimeEnvironment.getApplication();
        // The theme detail in preview mode.
        save(start(new Intent(app, ThemeDetailActivity.class).putExtra("theme_details_type", 1)), "target/preview.png");
        // A wallpaper from the server, then apply and the first set-as choice.
        Wallpaper wallpaper = RequestManager.getInstance().getService().getWallpapers().execute().body().data.get(0);
        Activity page = start(new Intent(app, WallpaperDetailActivity.class).putExtra("wallpaper", wallpaper));
        RecyclerView feed = page.findViewById(R.id.feedRV);
        TestHelpers.waitUntil(() -> feed.getChildCount() > 2);
        settle(100);
        save(page, "target/wallpaper.png");
        TestHelpers.tap(page.findViewById(R.id.tvAction));
        save(page, "target/setas.png");
        TestHelpers.tap(page.findViewById(R.id.setAsWallpaperTV));
        TestHelpers.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println(ShadowToast.getTextOfLatestToast());
        // A theme's content pages, then apply into the try screen.
        Activity content = start(new Intent(app, ThemeContentActivity.class).putExtra("key_package_name", app.getPackageName()));
        save(content, "target/theme_content.png");
        TestHelpers.tap(content.findViewById(R.id.applyTV));
        save(start(shadowOf(content).getNextStartedActivity()), "target/keyboard_try.png");
        // A sound pack's page until its download completes.
        SoundContentActivity sound = (SoundContentActivity) start(
                new Intent(app, SoundContentActivity.class).putExtra("key_package_name", "theme.pack.mint"));
        TestHelpers.waitUntil(() -> Integer.valueOf(100).equals(sound.progress.getValue()));
        save(sound, "target/sound.png");
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(50);
        return activity;
    }

    /** Runs the main looper for the given number of 10 ms steps, for answers and pictures to arrive. */
    private static void settle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void save(Activity activity, String file) throws Exception {
        save(activity.getWindow().getDecorView(), file);
    }

    private static void save(View root, String file) throws Exception {
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
