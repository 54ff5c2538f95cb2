package com.jaldevex.file.app.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The placeholder shown where an ad or a card is still loading: grey bars.
 */
public class ShimmerView extends View {

    private final Paint paint = new Paint();

    public ShimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0xe3, 0xe7, 0xeb));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float bar = getHeight() / 5f;
        for (int i = 0; i < 3; i++) {
            float top = i * 2 * bar;
            canvas.drawRect(0, top, getWidth() * (i == 2 ? 0.6f : 1f), top + bar, paint);
        }
    }
}
