// The README's start command: runs the app in Robolectric beside the resort website stand-in and writes a picture of
// its first screen to target/start.png (kept out of the test run by the pom; started with -Dtest=StartApp).
package ua.jalnedex.generalyuk.Altavio;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import resort.ResortServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ResortServer.start();
        try {
            ActivityController<AltavioActivity> app = Robolectric.buildActivity(AltavioActivity.class).setup();
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View window = app.get().getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            File out = new File("target/start.png").getAbsoluteFile();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Start screen picture: " + out);
        } finally {
            ResortServer.stop();
        }
    }
}
