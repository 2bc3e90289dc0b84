/*
 * Wraps an Android PopupWindow whose settings are gathered by the nested PopupWindowBuilder and
 * applied when create() builds the PopupWindow. The builder writes straight into the private
 * fields of the instance it will return. showAtLocation dims the host activity when dark mode is
 * on, and the dismiss listener set in create() restores it.
 */
package com.dramenex.android.app.gushi.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a content view, set up through PopupWindowBuilder.
 */
public class CustomPopWindow {

    private Context context;
    private View contentView;
    private boolean backgroundDark;
    private boolean focusable = true;
    private boolean outsideTouchableDismiss = true;
    private PopupWindow popupWindow;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    /**
     * A dark background dims the activity while the popup shows.
     */
    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Needs create() to have run first, since popupWindow is only assigned there.
        popupWindow.showAtLocation(parent, gravity, x, y);
        if (backgroundDark && context instanceof Activity) {
            // Half-transparent window attributes dim the activity behind the popup; create()
            // registers the matching dismiss listener that sets alpha back to 1 under the same
            // condition.
            setActivityAlpha(0.5f);
        }
        return this;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    private void setActivityAlpha(float alpha) {
        // Only reached when context is an Activity, so the cast holds; the attributes are changed
        // and then written back for the window to apply them.
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);
    }

    public static class PopupWindowBuilder {

        private final CustomPopWindow window;

        public PopupWindowBuilder(Context context) {
            window = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            window.contentView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            window.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            window.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            window.outsideTouchableDismiss = dismiss;
            return this;
        }

        public CustomPopWindow create() {
            // Focusable and outside-touch settings are read here, so builder calls made after
            // create() do not reach the PopupWindow.
            window.popupWindow = new PopupWindow(window.contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, window.focusable);
            window.popupWindow.setOutsideTouchable(window.outsideTouchableDismiss);
            if (window.backgroundDark && window.context instanceof Activity) {
                window.popupWindow.setOnDismissListener(() -> window.setActivityAlpha(1f));
            }
            return window;
        }
    }
}
