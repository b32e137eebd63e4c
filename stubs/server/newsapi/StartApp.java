package newsapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.news.bikeindia.R;
import com.news.bikeindia.activity.BaseActivity;
import com.news.bikeindia.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the news API stand-in on stubs/sample-data, launches
 * SplashActivity under Robolectric through to BaseActivity, prints the drawer's entries and the
 * home screen's headings, and saves a screenshot of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        NewsApiServer server = NewsApiServer.start(new File("stubs/sample-data"), 0);
        server.useAsProxy();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("Splash opened " + next.getComponent().getClassName());
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putBoolean("PERMISSION_GRANTED", true).commit();
            BaseActivity main = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
            for (int i = 0; i < 200 && BaseActivity.getRootCategories(main) == null; i++) pump(50);
            pump(3000);
            System.out.println("Drawer:");
            ExpandableListAdapter drawer = BaseActivity.getDrawerList(main).getExpandableListAdapter();
            for (int g = 0; g < drawer.getGroupCount(); g++) {
                System.out.println("  " + drawer.getGroup(g));
                for (int c = 0; c < drawer.getChildrenCount(g); c++) {
                    System.out.println("    - " + drawer.getChild(g, c));
                }
            }
            View root = main.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            pump(1000);
            root.layout(0, 0, 480, 800);
            RecyclerView home = (RecyclerView) main.findViewById(R.id.listCategory);
            System.out.println("Home:");
            for (int i = 0; i < home.getChildCount(); i++) {
                TextView heading = (TextView) home.getChildAt(i).findViewById(R.id.txtHeadingCategory);
                if (heading != null) System.out.println("  " + heading.getText());
            }
            Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            File file = new File("target/screenshot.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file);
        } finally {
            server.stop();
        }
    }

    private static void pump(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
