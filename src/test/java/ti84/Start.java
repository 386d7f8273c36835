package ti84;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import casio.calculator.CasioActivity;

import androidx.preference.PreferenceManager;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start here (see README): launches the TI-84 calculator (or with the property
 * activity=casio the Casio one), presses the keys given in the
 * system property keys (view-id names, separated by spaces), prints what the screen shows after
 * each, and saves a screenshot to the file in the property screenshot. The property prefs
 * (key=value,…) holds saved settings to start with.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void run() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        boolean casio = "casio".equals(System.getProperty("activity"));
        for (String setting : System.getProperty("prefs", "").split(",")) {
            if (setting.contains("=")) {
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                        .putString(setting.split("=")[0], setting.split("=")[1]).commit();
            }
        }
        Class<? extends Activity> type = casio ? CasioActivity.class : Ti84Activity.class;
        Activity activity = Robolectric.buildActivity(type).setup().get();
        Screen screen = new Screen(activity);
        String page = System.getProperty("page", casio ? "history_list" : "home_page");
        for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
            if (!key.isEmpty()) {
                screen.press(key);
                System.out.println(key + " -> " + screen.lines(page));
                if (Screen.popup() != null && Screen.popup().isShowing()) {
                    System.out.println("   menu: " + Screen.lines(screen.menu()));
                }
            }
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + screen.lines(page));
        System.out.println("screenshot: " + file);
    }
}
