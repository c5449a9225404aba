/*
 * Downloads an image from a URL on a new background thread, decodes it, can crop it to a circle,
 * and hands the bitmap to an ImageView on the main thread. There is one shared instance, but each
 * call starts its own thread, so nothing is queued or cached between calls.
 */
package prinerel.sdk.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class PrinerelImageLoader {

    private static final PrinerelImageLoader instance = new PrinerelImageLoader();

    public static PrinerelImageLoader getInstance() {
        return instance;
    }

    public void loadAdIcon(String url, boolean rounded, ImageView imageView) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                // decodeStream gives null for data it cannot decode; with rounded set, round then
                // throws and the catch swallows it, otherwise null is posted to the view.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                Bitmap icon = rounded ? round(bitmap) : bitmap;
                // Views may only be touched on the main thread, so the bitmap is posted there
                // instead of being set from the worker.
                new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(icon));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    private static Bitmap round(Bitmap bitmap) {
        // Uses the shorter side: a 200x100 bitmap gives a 100x100 output with a circle of radius
        // 50 centred at (50,50).
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source from its top-left corner, so a non-square image shows its
        // left or top part, not its centre.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
