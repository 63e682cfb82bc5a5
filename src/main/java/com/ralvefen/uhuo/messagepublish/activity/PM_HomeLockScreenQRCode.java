/*
 * QR code screen that can appear over the lock screen. onCreate adds window flags to show it when
 * locked and to turn the screen on. It then wires the close button and a gesture detector on the
 * image, and calls loadQrCode. loadQrCode reuses a code saved under "qrCode" less than 300000 ms
 * ago and counts down the rest of that time. Otherwise it requests a new code on the background
 * executor. onDestroy writes a still-valid code back under the same keys, which
 * PM_HomeDecorActivity also writes.
 */
package com.ralvefen.uhuo.messagepublish.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.PrefsHelper;
import com.ralvefen.uhuo.util.QrCodeUtil;

import java.util.Calendar;
import java.util.Date;

public class PM_HomeLockScreenQRCode extends Activity implements View.OnClickListener
{
    private ImageView qrImage;
    private ImageView qrCloseImage;
    long countTime;

    Handler handler = new LockScreenHandler(this);

    String qrCodeText;

    GestureDetector gestureDetector;

    LockScreenCountDownTimer loadTask;

    /**
     * The width is the screen width minus zhekou in dp; loadQrCode passes 120. The bitmap is set
     * on QR_Code only for a non-zero margin, and on failure null is returned after the stack trace
     * is printed.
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

        try
        {
            Bitmap qrBitmap = QrCodeUtil.createQrBitmap(qrCode, (int) (getResources().getDisplayMetrics().widthPixels - zhekou
                    * getResources().getDisplayMetrics().density));
            if (zhekou != 0)
            {
                ImageView imageView = findViewById(R.id.QR_Code);

                imageView.setImageBitmap(qrBitmap);
                imageView.setOnClickListener(this);
            }
            return qrBitmap;
        }
        catch (com.google.zxing.WriterException e1)
        {
            e1.printStackTrace();
            return null;
        }

    }

    /**
     * Reuse needs both a saved "qrCode" and a "countTime" less than 300000 ms old. A missing
     * countTime reads as 0, which is far too old, so a new request is made.
     */
    final void loadQrCode()
    {

        if (PrefsHelper.contains(PM_HomeLockScreenQRCode.this, "qrCode")
                && System.currentTimeMillis()
                - PrefsHelper.getLong(PM_HomeLockScreenQRCode.this,
                "countTime", 0) < 300000)
        {
            countTime = PrefsHelper.getLong(PM_HomeLockScreenQRCode.this,
                    "countTime", 0);
            qrCodeText = PrefsHelper.getString(this, "qrCode", "");
            createQrBitmap(qrCodeText, 120);

            TextView countTimeTextView = findViewById(R.id.home_QR_time);
            countTimeTextView.setVisibility(View.VISIBLE);

            // Any running countdown is cancelled before it is replaced, so two timers never run at
            // once.
            if (loadTask != null)
            {
                loadTask.cancel();
            }
            // The countdown runs for the time left in the five-minute window, ticking every 1000
            // ms. For example, a code saved 120000 ms ago counts down 180000 ms.
            loadTask = new LockScreenCountDownTimer(this,
                    300000L - (System.currentTimeMillis() - countTime),
                    1000L);
            loadTask.start();
        }
        else
        {
            com.common.thread.pool.BackgroundExecutor.getInstance().execute(
                    new LockScreenQrRequest(this));
        }
    }

    private void initViews()
    {
        qrCloseImage = findViewById(R.id.QR_close);
        qrImage = findViewById(R.id.QR_Code);
        // The detector is driven by LockScreenTouchListener on the QR image, not by the activity's
        // own touch handling.
        gestureDetector = new GestureDetector(this, new LockScreenGestureListener(this));
        qrCloseImage.setOnClickListener(this);
        qrImage.setOnTouchListener(new LockScreenTouchListener(this));
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.QR_close:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pm_homelockscreenqrcode);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        initViews();
        loadQrCode();

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Saves only when a countdown was created, the code is non-empty, and under 300000 ms have
        // passed since countTime.
        if (loadTask != null)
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
