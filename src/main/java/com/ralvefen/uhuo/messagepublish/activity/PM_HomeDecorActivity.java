/*
 * Screen that shows a QR code under the title "智能门禁". initViews shows a loading dialog and runs
 * HomeDecorQrRequest on the shared background executor. qrCodeText, timer and countTime are filled
 * in by code outside this class. createQrBitmap renders a text to a bitmap sized from the screen
 * width, and places it in the layout when given a margin. Tapping that image renders the code
 * again at full width in a dialog. On destroy, a code less than 300000 ms (five minutes) old is
 * saved under "qrCode" and "countTime", the keys the lock-screen QR screen reads back.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.PrefsHelper;
import com.ralvefen.uhuo.util.QrCodeUtil;

import java.util.Calendar;
import java.util.Date;

public class PM_HomeDecorActivity extends LoginCheckActivity implements View.OnClickListener
{

    Handler handler = new HomeDecorHandler(this);

    String qrCodeText;

    HomeDecorCountDownTimer timer;
    Dialog loadingDialog;

    long countTime;

    /**
     * The size is the screen width minus zhekou in dp. For example, a 1080 px screen at density 3
     * with zhekou 120 gives 1080 - 360 = 720 px. The bitmap is placed in the layout's image only
     * when zhekou is non-zero. With 0 it is just returned at full width.
     */
    final Bitmap createQrBitmap(String qrCode, int zhekou)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        String dateString = calendar.get(Calendar.YEAR) + "-"
                + (calendar.get(Calendar.MONTH) + 1) + "-"
                + calendar.get(Calendar.DAY_OF_MONTH) + " "
                + (calendar.get(Calendar.HOUR) + 2) + " "
                + calendar.get(Calendar.MINUTE) + " "
                + calendar.get(Calendar.SECOND);

        String decodedString = AppConfig.getCurrentUser(this).getUserid()
                + AppConfig.getCurrentUser(this).getCommunityid()
                + AppConfig.getCurrentUser(this).getAddress()
                + dateString;

        TextView view = findViewById(R.id.textView_qrcode);
        // Each call stamps textView_qrcode with the current time in milliseconds.
        view.setText(String.valueOf(System.currentTimeMillis()));
        try
        {
            Bitmap qrBitmap = QrCodeUtil.createQrBitmap(qrCode, (int) (getResources().getDisplayMetrics().widthPixels - zhekou
                    * getResources().getDisplayMetrics().density));
            if (zhekou != 0)
            {
                ImageView imageView = findViewById(R.id.imageView);

                imageView.setImageBitmap(qrBitmap);
                imageView.setOnClickListener(this);
            }
            return qrBitmap;
        }
        catch (com.google.zxing.WriterException e1)
        {
            e1.printStackTrace();
            // On a generation failure no bitmap is returned.
            return null;
        }

    }

    private void initViews()
    {

        findViewById(R.id.left).setOnClickListener(this);

        TextView headText = findViewById(R.id.head_title);
        headText.setText("智能门禁");

        TextView textView = findViewById(R.id.textView_to);
        textView.setOnClickListener(this);

        // The dialog is shown before the request is queued; this class never dismisses it.
        loadingDialog = DialogFactory.createCenterLoadingDialog(this, R.string.loading);
        loadingDialog.show();
        com.common.thread.pool.BackgroundExecutor.getInstance().execute(new HomeDecorQrRequest(this));

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.left:
                finish();
                break;
            case R.id.right:
                finish();
                break;

            case R.id.imageView:
                // Until a code has arrived, qrCodeText is null and taps on the image do nothing.
                if (qrCodeText != null)
                {
                    // A zero margin gives a screen-wide bitmap for the enlarged dialog, and leaves
                    // the small image untouched.
                    Bitmap bitmap = createQrBitmap(qrCodeText, 0);
                    Dialog bigQrDialog = new Dialog(this, R.style.Dialog);
                    bigQrDialog.setCancelable(true);
                    ImageView imageView = new ImageView(this);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    imageView.setLayoutParams(lp);
                    imageView.setImageBitmap(bitmap);
                    imageView.setBackgroundColor(Color.WHITE);
                    bigQrDialog.setContentView(imageView);
                    bigQrDialog.show();

                }
                break;
            case R.id.textView_to:

                Intent intent = new Intent(this, PM_InviteCode.class);

                startActivity(intent);

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pm_homedecor_ui);
        initViews();
    }

    /**
     * Saves only when a timer exists, the code is non-empty and under 300000 ms have passed since
     * countTime. Otherwise the stored values are left as they were.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (timer != null)
            if (qrCodeText != null && !qrCodeText.equals(""))
            {
                if (System.currentTimeMillis() - countTime < 300000)
                {

                    PrefsHelper.putString(this, "qrCode", qrCodeText);
                    PrefsHelper.putLong(this, "countTime", countTime);
                }
            }
    }

}
