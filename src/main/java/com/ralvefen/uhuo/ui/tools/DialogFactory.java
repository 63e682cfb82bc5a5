/*
 * Static helpers that build three dialogs: a network-settings prompt and two loading dialogs with
 * an animated image and a message. The settings prompt stores its dialog and context in static
 * fields. Its two button listener classes read those fields to open system settings or to dismiss,
 * so each new prompt replaces the one the listeners act on. The loading dialogs keep no shared
 * state; the caller shows and dismisses them.
 */
package com.ralvefen.uhuo.ui.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;

public class DialogFactory {

    /**
     * Overwritten by every createNetSettingDialog call; read by OpenSettingsClickListener and
     * NetSettingCancelClickListener.
     */
    static Dialog dialog;
    static Context context;

    public static Dialog createNetSettingDialog(Context _context) {
        context = _context;
        dialog = new Dialog(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_net_seting, null);
        Button positiveButton = (Button) view.findViewById(R.id.seting_setting);
        Button negativeButton = (Button) view.findViewById(R.id.seting_cancle);
        positiveButton.setOnClickListener(new OpenSettingsClickListener());
        negativeButton.setOnClickListener(new NetSettingCancelClickListener());

        // Touching outside does not close the prompt, so the user leaves through a button or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

        // Sets the width to 80% of the screen; for example, a 1080 px wide screen gives 864 px.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);

        dialog.setContentView(view, layoutParams);
        return dialog;
    }

    /**
     * msg is a string resource id, passed to setText(int).
     */
    public static Dialog createCenterLoadingDialog(Context context, int msg) {

        // 首先得到整个View
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_center, null);
        // 获取整个布局
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.dialog_ln);

        ImageView spaceshipImage = (ImageView) view.findViewById(R.id.dialog_img);
        TextView tipTextView = (TextView) view.findViewById(R.id.dialog_loging_message);

        layout.setFocusable(false);
        // 使用ImageView显示加载动画
        spaceshipImage.startAnimation(AnimationUtils.loadAnimation(context, R.animator.loading_animation));
        tipTextView.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        // Only the RelativeLayout found inside the inflated view is used as content, with
        // full-width, full-height params.
        loadingDialog.setContentView(
                layout,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;

    }


    /**
     * Same as the centered variant but with a different layout, a literal message and no explicit
     * setCancelable call.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        // 首先得到整个View
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        // 获取整个布局
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.dialog_rn);

        ImageView spaceshipImage = (ImageView) view.findViewById(R.id.dialog_img);
        TextView tipTextView = (TextView) view.findViewById(R.id.dialog_loging_message);

        // 使用ImageView显示加载动画
        spaceshipImage.startAnimation(AnimationUtils.loadAnimation(context, R.animator.loading_animation));
        tipTextView.setText(msg);// 设置加载信息

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.setContentView(
                layout,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;

    }


}
