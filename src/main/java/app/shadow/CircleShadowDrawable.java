/*
 * Draws a filled, anti-aliased circle with a paint shadow layer, sized from a ShadowConfig. The
 * constructor sets up the paint and sets bounds to the circle size plus shadow padding, which runs
 * onBoundsChange to compute radius. draw uses that radius as the circle's center and the
 * configured size for the circle itself, leaving the padding for the shadow.
 */
package app.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import display.DisplayUtils;

public class CircleShadowDrawable extends Drawable {

    public Context context;
    public Paint paint;
    public ShadowConfig config;
    public float radius;
    public RectF rect = new RectF();

    public CircleShadowDrawable(Context context, ShadowConfig config, int color) {
        this.context = context;
        this.config = config;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setShadowLayer(config.shadowRadius, config.shadowDx, config.shadowDy, config.shadowColor);

        // If dpToPx gives 80 and the config has radius 4, dx 1 and dy 3, the extent is 4 + 3 = 7
        // and the diameter 94; setBounds then runs onBoundsChange, setting radius to 47.
        int diameter = this.config.measureWithShadow(context);
        setBounds(0, 0, diameter, diameter);
    }

    @Override
    public void draw(Canvas canvas) {
        // The center is (radius, radius) from the canvas origin, not offset by the bounds' left
        // and top. With the numbers above the circle's radius is 80 / 2 = 40, leaving 7 px on each
        // side for the shadow; the int size is halved with truncation, so 81 gives 40.
        canvas.drawCircle(radius, radius, DisplayUtils.dpToPx(context, config.sizeSpec.getDpSize()) / 2, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Empty bounds keep the previous rect and radius.
        if (bounds.right - bounds.left > 0 && bounds.bottom - bounds.top > 0) {
            rect.left = bounds.left;
            rect.right = bounds.right;
            rect.top = bounds.top;
            rect.bottom = bounds.bottom;

            radius = Math.min((rect.right - rect.left) / 2, (rect.bottom - rect.top) / 2);

            invalidateSelf();
        }
    }
}
