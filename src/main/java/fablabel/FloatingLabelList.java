/*
 * Builds the floating menu as a vertical stack of end-aligned rows, each a label beside a round
 * icon with a shadowed, press-coloured background. items and the shadow fields must be set before
 * build, which reads them once; later changes take effect only when build runs again. Taps and
 * long taps on a row report its position and item to the listener. The listener is read on each
 * tap, so it can be set at any time.
 */
package fablabel;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.shadow.CircleShadowDrawable;
import app.shadow.ShadowConfig;
import display.DisplayUtils;
import size.SizeSpec;

/**
 * The floating action menu's content: one row per item, a label beside a round icon, built when
 * the controller builds the menu, with the shadow settings then in place. A tap on a row goes to
 * the listener with the row's position.
 */
public class FloatingLabelList extends LinearLayout {
    public interface OnItemSelectedListener {
        void onItemClick(int position, FloatingLabelItem item);

        void onItemLongClick(int position, FloatingLabelItem item);
    }

    public int shadowRadius;
    public int shadowColor;
    public int shadowDy;
    public OnItemSelectedListener listener;
    public List<FloatingLabelItem> items;

    public FloatingLabelList(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
    }

    public void setOnRapidFloatingActionContentLabelListListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<FloatingLabelItem> items) {
        this.items = items;
    }

    public void build() {
        // Clears earlier rows so that a second build replaces them instead of adding duplicates.
        removeAllViews();
        // One 8 dp gap serves as the full side padding, as half that above and below each row and
        // label, and as the icon's left margin.
        int gap = DisplayUtils.dpToPx(getContext(), 8);
        // items must be set before build; there is no check for a null list.
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final variable so each row's listeners keep their own index.
            final int position = i;
            final FloatingLabelItem item = items.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(gap, gap / 2, gap, gap / 2);
            TextView label = new TextView(getContext());
            label.setText(item.label);
            label.setTextColor(item.labelColor);
            label.setTextSize(item.labelSize);
            label.setBackground(item.labelBackground);
            label.setPadding(gap, gap / 2, gap, gap / 2);
            row.addView(label);
            ImageView icon = new ImageView(getContext());
            ShadowConfig config = new ShadowConfig();
            // Icons use the mini size with the list's shadow values, not the button's normal size.
            config.sizeSpec = SizeSpec.MINI;
            config.shadowRadius = shadowRadius;
            config.shadowColor = shadowColor;
            config.shadowDy = shadowDy;
            StateListDrawable circle = new StateListDrawable();
            // The pressed state goes in first because a StateListDrawable picks the first state
            // that matches, and the empty state set always matches; added first, it would hide the
            // pressed colour.
            circle.addState(new int[]{android.R.attr.state_pressed}, new CircleShadowDrawable(getContext(), config, item.iconPressedColor));
            circle.addState(new int[0], new CircleShadowDrawable(getContext(), config, item.iconNormalColor));
            icon.setBackground(circle);
            // A drawable wins over resId; with neither set, the icon shows only its circle.
            if (item.drawable != null) {
                icon.setImageDrawable(item.drawable);
            } else if (item.resId != 0) {
                icon.setImageResource(item.resId);
            }
            icon.setScaleType(ImageView.ScaleType.CENTER);
            // The icon view is a square sized to the circle plus its shadow, the same size the
            // drawable was built for.
            LayoutParams iconParams = new LayoutParams(config.measureWithShadow(getContext()), config.measureWithShadow(getContext()));
            iconParams.leftMargin = gap;
            row.addView(icon, iconParams);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, item);
                    }
                }
            });
            row.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(position, item);
                    }
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire for it.
                    return true;
                }
            });
            LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // End gravity lines up rows of different widths on their icon side.
            rowParams.gravity = Gravity.END;
            addView(row, rowParams);
        }
    }
}
