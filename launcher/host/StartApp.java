// The host's part, not the app's: starts the app as Android would under Robolectric. It starts the
// stand-in server, creates and resumes the manifest's launcher activity, lets the network replies
// arrive, prints the texts on screen and saves a PNG of the screen (target/start.png).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes root.draw produce real pixels for the saved PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The server starts first, so requests the activity sends while it is created find it
        // listening.
        stubserver.StubServer.start();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The first launcher match in this package is taken; with none, get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup takes the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // Fifty rounds of 100 ms, about five seconds: the sleep gives network threads time, and
        // idle runs the main-looper tasks they posted.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        // Each side is at least 1 because createBitmap rejects a zero width or height.
        Bitmap screen = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path comes from the start.png system property, defaulting to target/start.png; its
        // directory must already exist.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("start.png", "target/start.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + System.getProperty("start.png", "target/start.png"));
    }

    /**
     * Walks the tree depth first; a view that is not VISIBLE hides its whole subtree, and Buttons
     * and EditTexts print too, being TextViews.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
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
