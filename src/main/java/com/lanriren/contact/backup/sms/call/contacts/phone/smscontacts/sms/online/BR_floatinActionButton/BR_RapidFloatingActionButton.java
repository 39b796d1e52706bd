/*
 * Draws the round floating action button as a shadowed, accent-coloured circle background with a
 * white plus painted over it. The constructor fills one ShadowConfig, and both the background
 * drawable and onMeasure use it. As a result the view's square size includes the shadow, and the
 * plus is centred in that square.
 */
package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_floatinActionButton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import app.shadow.CircleShadowDrawable;
import app.shadow.ShadowConfig;
import display.DisplayUtils;
import size.SizeSpec;

/**
 * The round floating action button: an accent circle with a shadow and a "+" on it.
 */
public class BR_RapidFloatingActionButton extends View {
    public final ShadowConfig config = new ShadowConfig();
    public final Paint plusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BR_RapidFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        config.sizeSpec = SizeSpec.NORMAL;
        config.shadowRadius = DisplayUtils.dpToPx(context, 4);
        config.shadowDy = DisplayUtils.dpToPx(context, 2);
        config.shadowColor = Color.argb(0x55, 0, 0, 0);
        setBackground(new CircleShadowDrawable(context, config, ContextCompat.getColor(context, R.color.colorAccent)));
        plusPaint.setColor(Color.WHITE);
        plusPaint.setStrokeWidth(DisplayUtils.dpToPx(context, 2));
        // Makes the view take taps even before any click listener is set.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always takes a square the size of the circle plus
        // its shadow.
        int size = config.measureWithShadow(getContext());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the plus in the measured square; with a 7 dp arm each stroke spans 14 dp, which
        // is 28 px at density 2.0.
        float center = config.measureWithShadow(getContext()) / 2f;
        float arm = DisplayUtils.dpToPx(getContext(), 7);
        canvas.drawLine(center - arm, center, center + arm, center, plusPaint);
        canvas.drawLine(center, center - arm, center, center + arm, plusPaint);
    }
}
