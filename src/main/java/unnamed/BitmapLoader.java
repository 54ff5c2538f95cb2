package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.InputStream;
import java.net.URL;

/** The pictures of a push: loaded from their address, and buttons drawn with their title on them. */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    /** The picture at {@code url}, or null when there is none or it can't be read. */
    public static Bitmap loadBitmap(Context context, String url, int layoutId) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Logger.w("BitmapLoader", "no picture at " + url + ": " + e);
            return null;
        }
    }

    public static Bitmap createButtonBitmap(Context context, int drawableRes, String text) {
        Drawable background = ContextCompat.getDrawable(context, drawableRes);
        int width = Math.max(1, background.getIntrinsicWidth());
        int height = Math.max(1, background.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background.setBounds(0, 0, width, height);
        background.draw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(height * 0.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text == null ? "" : text, width / 2f, height / 2f - (paint.ascent() + paint.descent()) / 2, paint);
        return bitmap;
    }
}
