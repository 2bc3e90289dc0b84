package com.hjq.xtoast;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Small replacement for the XToast floating-window library, which is not available here: it shows
 * its content view as a floating window over the activity, through the activity's WindowManager,
 * with only the calls this app makes.
 */
public class XToast<X> {

    private final Activity activity;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private View contentView;
    private View.OnTouchListener dragListener;
    private int duration;

    public XToast(Activity activity) {
        this.activity = activity;
        this.windowManager = activity.getWindowManager();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.gravity = Gravity.CENTER;
    }

    public XToast<X> setContentView(int layoutId) {
        contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        return this;
    }

    /**
     * Dragging the window moves it with the finger; a touch that moved past the touch slop is not
     * taken as a click.
     */
    public XToast<X> setDraggable() {
        final int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        dragListener = new View.OnTouchListener() {
            private float downX, downY;
            private int startX, startY;
            private boolean moving;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = params.x;
                        startY = params.y;
                        moving = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        if (!moving && Math.abs(dx) + Math.abs(dy) < slop) {
                            break;
                        }
                        moving = true;
                        // Offsets count from the edge the gravity names: from the right edge x
                        // grows leftwards, from the bottom edge y grows upwards.
                        boolean right = (params.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
                        boolean bottom = (params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
                        params.x = startX + (int) (right ? -dx : dx);
                        params.y = startY + (int) (bottom ? -dy : dy);
                        windowManager.updateViewLayout(contentView, params);
                        return true;
                    case MotionEvent.ACTION_UP:
                        return moving;
                }
                return false;
            }
        };
        contentView.setOnTouchListener(dragListener);
        return this;
    }

    /**
     * The window is removed after this many milliseconds; 0 keeps it shown.
     */
    public XToast<X> setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public XToast<X> setImageDrawable(int viewId, int drawableId) {
        ((ImageView) contentView.findViewById(viewId)).setImageResource(drawableId);
        return this;
    }

    public XToast<X> setGravity(int gravity) {
        params.gravity = gravity;
        return this;
    }

    public <V extends View> XToast<X> setOnClickListener(int viewId, final OnClickListener<V> listener) {
        final V view = contentView.findViewById(viewId);
        view.setOnClickListener(v -> listener.onClick(this, view));
        if (dragListener != null) {
            // A clickable view takes the touches before its parent, so it drags the window too.
            view.setOnTouchListener(dragListener);
        }
        return this;
    }

    public XToast<X> show() {
        windowManager.addView(contentView, params);
        if (duration > 0) {
            contentView.postDelayed(() -> windowManager.removeView(contentView), duration);
        }
        return this;
    }

    public interface OnClickListener<V extends View> {
        void onClick(XToast<?> toast, V view);
    }
}
