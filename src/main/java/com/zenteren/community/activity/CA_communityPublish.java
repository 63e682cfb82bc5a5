/*
 * Lets a logged-in user fill in and submit a new community activity, with one photo. onCreate
 * takes the type list from the "typeList" extra, and initViews binds the form and the spinner to
 * it. initData then fills in the contact with the user's phone, empties and recreates the upload
 * directory, and creates the PublishHandler. Photos arrive through onActivityResult, which
 * compresses the file named by photoDir plus photoFileName and shows it. submit validates the
 * fields, shows a loading dialog and starts CommunityPublishTask on a background thread.
 */
package com.zenteren.community.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.common.thread.pool.BackgroundExecutor;
import com.ralvefen.uhuo.R;
import com.ralvefen.uhuo.app.LoginCheckActivity;
import com.ralvefen.uhuo.messagepublish.adapter.TypeInfoAdapter;
import com.ralvefen.uhuo.ui.tools.DialogFactory;
import com.ralvefen.uhuo.ui.tools.TimeUtils;
import com.ralvefen.uhuo.util.AppConfig;
import com.ralvefen.uhuo.util.ImageFileUtil;
import com.ralvefen.uhuo.util.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint({"HandlerLeak"})
public class CA_communityPublish extends LoginCheckActivity
  implements View.OnClickListener
{
  private TextView rightText;
  Dialog loadingDialog;
  EditText contactInput;
  private ImageButton rotateButton;
  private LinearLayout leftLayout;
  private TextView headTitle;
  EditText themeInput;
  EditText descInput;
  TextView timeText;
  private LinearLayout timeLayout;
  private Spinner typeSpinner;
  private TextView publishText;
  EditText addressInput;
  TypeInfoAdapter typeAdapter;
  private ImageView addPhotoButton;
  private RelativeLayout photoLayout;
  AlertDialog photoDialog;
  private ImageView photoView;
  List typeList2;
  // Names the current temp image inside photoDir. createTempFile sets it, and onActivityResult and
  // showPhoto build the full path from it.
  private String photoFileName;
  String photoDir;
  // The photo menu opens only while this is below 4.
  private int photoCount;
  private TimeUtils timeFormatter;
  Handler uploadHandler;
  String selectedType;
  private RelativeLayout publishButton;
  private ArrayList typeList = new ArrayList();

  // Same value as the what code that PublishHandler answers with its own toast.
  private final int successWhat = 18;
  private ImageView[] photoViews;

  boolean rotated;
  Bitmap photo;

  // photoDir ends in "/", so photoDir + photoFileName forms a file path, which is how
  // onActivityResult builds it.
  public CA_communityPublish()
  {
    this.photoViews = new ImageView[4];
    this.photoDir = new StringBuilder(String.valueOf(AppConfig.upImageDir)).append("/").toString();
    this.photoCount = 0;
    this.rotated = false;
    this.photo = null;
  }

  private void initViews() {
    this.rotateButton = ((ImageButton)findViewById(R.id.button));
    this.publishButton = ((RelativeLayout)findViewById(R.id.right));
    this.rightText = ((TextView)findViewById(R.id.right_text));
    this.rightText.setText("发布");
    this.photoView = ((ImageView)findViewById(R.id.img_photo));

    this.timeLayout = ((LinearLayout)findViewById(R.id.ca_time_layout));
    this.leftLayout = ((LinearLayout)findViewById(R.id.left));
    this.headTitle = ((TextView)findViewById(R.id.head_title));
    this.themeInput = ((EditText)findViewById(R.id.ca_pubtheme));
    this.descInput = ((EditText)findViewById(R.id.ca_pubMes));
    this.timeText = ((TextView)findViewById(R.id.ca_time));
    this.typeSpinner = ((Spinner)findViewById(R.id.spinner1));
    this.publishText = ((TextView)findViewById(R.id.ca_publis));
    this.addressInput = ((EditText)findViewById(R.id.ca_address));
    this.contactInput = ((EditText)findViewById(R.id.ca_contactor));

    // The height below is (screen width − 30dp), cast to int, then ×3/4 in integer math. At 1080
    // px and density 3 that is 990 × 3 / 4 = 742.
    this.photoLayout = ((RelativeLayout)findViewById(R.id.img_li));

    // Photo area keeps a 4:3 ratio of the screen width minus margins
    this.photoLayout.getLayoutParams().height = (int)(getResources().getDisplayMetrics().widthPixels - 30.0F * getResources().getDisplayMetrics().density) * 3 / 4;

    this.addPhotoButton = ((ImageView)findViewById(R.id.addimg_photo));

    this.rotateButton.setOnClickListener(this);
    this.addPhotoButton.setOnClickListener(this);
    this.timeLayout.setOnClickListener(this);

    this.headTitle.setText("发起活动");
    this.leftLayout.setOnClickListener(this);
    this.typeAdapter = new TypeInfoAdapter(this);
    this.publishText.setOnClickListener(this);
    this.publishButton.setOnClickListener(this);

    this.typeSpinner.setAdapter(this.typeAdapter);
    if (this.typeList != null) {
      this.typeAdapter.setItems(this.typeList);
      this.typeAdapter.notifyDataSetChanged();
    }

    this.typeSpinner.setOnItemSelectedListener(new TypeSelectListener(this));
  }

  // Stores the full file path as the view's content description; onActivityResult compares a
  // preview's "FilePath" against it to tell whether the deleted photo is the one shown.
  private void showPhoto(Bitmap photo)
  {
    this.photoView.setImageBitmap(photo);
    this.photoView.setContentDescription(this.photoDir + this.photoFileName);
    this.photoView.setVisibility(View.VISIBLE);
    this.addPhotoButton.setVisibility(View.GONE);
    this.rotateButton.setVisibility(View.VISIBLE);
  }

  // Deletes a file, or a directory after first deleting its contents depth-first, since
  // File.delete fails on a non-empty directory. A directory whose listing is empty or null returns
  // early and is itself kept.
  public static void deleteRecursively(File file)
  {
    if (file.isFile())
    {
      file.delete();
    }
    else if (file.isDirectory())
    {
      File[] filelist = file.listFiles();
      if ((filelist == null) || (filelist.length == 0)) {
        return;
      }
      for (int i = 0; i < filelist.length; i++)
        deleteRecursively(filelist[i]);
      file.delete();
    }
  }

  private void initData()
  {
    this.contactInput.setText(AppConfig.getCurrentUser(this).getPhone());
    this.typeList2 = new ArrayList();

    File f = new File(AppConfig.upImageDir);
    // Clears anything left in the upload directory, then makes it again if that removed it.
    deleteRecursively(f);
    if (!f.exists()) {
      f.mkdirs();
    }

    this.timeFormatter = new TimeUtils();
    this.uploadHandler = new PublishHandler(this);
  }

  private void submit()
  {
    // Fields are checked in screen order, and only the first empty one is reported. Text is not
    // trimmed, so whitespace-only input passes.
    if (this.themeInput.getText().toString().equals("")) {
      Toast.makeText(this, "请输入主题", Toast.LENGTH_SHORT).show();
      return;
    }if (this.timeText.getText().toString().equals("")) {
      Toast.makeText(this, "请输入活动时间", Toast.LENGTH_SHORT).show();
      return;
    }
    if (this.descInput.getText().toString().equals("")) {
      Toast.makeText(this, "请输入活动描述", Toast.LENGTH_SHORT).show();
      return;
    }
    if (this.addressInput.getText().toString().equals("")) {
      Toast.makeText(this, "请输入活动地址", Toast.LENGTH_SHORT).show();
      return;
    }
    if (this.contactInput.getText().toString().equals("")) {
      Toast.makeText(this, "请输入活动联系人", Toast.LENGTH_SHORT).show();
      return;
    }
    // Kept in loadingDialog so PublishHandler can dismiss it and null it out when its message
    // arrives.
    this.loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.loading));
    this.loadingDialog.show();
    BackgroundExecutor.getInstance().execute(new CommunityPublishTask(this));
  }

  final boolean checkSdCard()
  {
    boolean flag = false;
    String mSDState = Environment.getExternalStorageState();

    // "mounted" is Environment.MEDIA_MOUNTED; any other state, including a read-only card, fails
    // the check with a toast.
    if (!mSDState.equals("mounted")) {
      Log.i("info", "SD card is not avaiable/writeable right now.");
      Toast.makeText(this, getResources().getString(R.string.barter_point8), Toast.LENGTH_SHORT).show();
    } else {
      flag = true;
    }

    return flag;
  }

  final File createTempFile()
  {
    // The name is temp_, then the user id, then _, then the trimmed compact time; user 42 gives
    // temp_42_ followed by the time text. Each call overwrites photoFileName, so later path reads
    // use the newest name.
    this.photoFileName = ("temp_" + AppConfig.getCurrentUser(this).getUserid() + "_" + this.timeFormatter.formatCompactDateTime(System.currentTimeMillis()).trim());

    File mTmpFile = new File(this.photoDir, this.photoFileName);
    return mTmpFile;
  }

  // Only drops this activity's reference to the photo view during onDestroy; the view itself is
  // not changed.
  private void clearPhoto()
  {
    if (this.photoView != null) {
      this.photoView = null;
    }
  }

  // Prefers a PICK intent over external images. If building it throws, it falls back to
  // GET_CONTENT for any image type, and it returns null if that fails as well.
  final Intent createPickIntent()
  {
    Intent picIntent = null;

    try
    {
      picIntent = new Intent("android.intent.action.PICK", null);
      picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    }
    catch (Exception e)
    {
      try
      {
        picIntent = new Intent();
        picIntent.setType("image/*");
        picIntent.setAction("android.intent.action.GET_CONTENT");
      }
      catch (Exception ex1) {
      }
    }

    return picIntent;
  }

  @Override
  protected void onActivityResult(int requestCode, int action, Intent data)
  {
    switch (requestCode)
    {
    // Request 1: the image is expected at photoDir + photoFileName, and -1 is RESULT_OK. If
    // compressing gives no bitmap, the method returns before the preview-delete check below.
    case 1:
      if (action == -1) {
        try {
          this.photo = ImageFileUtil.compressFileInPlace(this.photoDir + this.photoFileName);
        } catch (IOException e) {
          LogUtil.log("IOException", e.getMessage());
        }

        if (this.photo != null) {
          showPhoto(this.photo);
          break;
        }
        return;
      }

      break;
    // Request 2: the picked image is copied into a new temp file, which resets photoFileName, and
    // is then compressed and shown the same way as request 1.
    case 2:
      if (action == -1) {
        Uri uri = data.getData();
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        cursor.moveToFirst();
        // The image's file path is read from its _data column, wherever the full projection puts it.
        String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        cursor.close();
        ImageFileUtil.copyFile(imagePath, createTempFile().getAbsolutePath());
        try {
          this.photo = ImageFileUtil.compressFileInPlace(this.photoDir + this.photoFileName);
        } catch (IOException e) {
          LogUtil.log("IOException", e.getMessage());
        }
        if (this.photo != null) {
          showPhoto(this.photo);
          break;
        }
        return;
      }
      break;
    }

    // Result 3: the preview deleted the shown photo
    if ((action == 3) && 
      (data.getBooleanExtra("isdel", false)) && 
      (data.getExtras().get("FilePath").equals(this.photoView.getContentDescription()))) {
      this.photoView.setVisibility(View.GONE);
      this.photoView.setContentDescription(null);
      this.addPhotoButton.setVisibility(View.VISIBLE);
      this.rotateButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View view)
  {
    Calendar calendar;
    switch (view.getId()) {
    case R.id.right:
      submit();
      break;
    case R.id.left:
      finish();
      break;
    case R.id.addimg_photo:
      if (this.photoDialog == null) {
        this.photoDialog = new AlertDialog.Builder(this).create();
        this.photoDialog.setCanceledOnTouchOutside(true);
        this.photoDialog.show();
        Window window = this.photoDialog.getWindow();

        WindowManager.LayoutParams wl = window.getAttributes();
        int width = (int)(getResources().getDisplayMetrics().widthPixels - getResources().getDisplayMetrics().density * 20.0F);
        wl.width = width;
        window.setAttributes(wl);
        this.photoDialog.setContentView(R.layout.ps_dialog_menu);
        ((TextView)this.photoDialog.findViewById(R.id.textView_photo)).setOnClickListener(new TakePhotoClickListener(this));

        ((TextView)this.photoDialog.findViewById(R.id.textView_album)).setOnClickListener(new CommunityPublishClickListener(this));
      }

      // The menu is built once and reused. It reopens only when hidden with fewer than 4 photos;
      // at 4 or more, a limit toast is shown instead.
      if ((!this.photoDialog.isShowing()) && 
        (this.photoCount < 4))
        this.photoDialog.show();
      else if (this.photoCount >= 4)
        Toast.makeText(this, getResources().getString(R.string.barter_point7), Toast.LENGTH_SHORT).show();
      break;
    case R.id.ca_time_layout:
      calendar = Calendar.getInstance();
      // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on
      // today's date.
      new DatePickerDialog(this, new ActivityDateSetListener(this), calendar
        .get(1), calendar
        .get(2), calendar
        .get(5)).show();
      break;
    case R.id.button:
      // Each press builds a new bitmap from the current one, turned a further 90 degrees, and
      // shows it in place of the old one.
      this.rotated = true;
      Matrix matrix = new Matrix();
      matrix.setRotate(90.0F);
      int width1 = this.photo.getWidth();
      int height1 = this.photo.getHeight();
      try {
        this.photo = Bitmap.createBitmap(this.photo, 0, 0, width1, height1, matrix, true);
      }
      catch (OutOfMemoryError e) {
        matrix.postScale(1.0F, 1.0F);
        this.photo = Bitmap.createBitmap(this.photo, 0, 0, width1, height1, matrix, true);
      }
      this.photoView.setImageBitmap(this.photo);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.ca_publish_ui);
    // Without this extra, typeList stays the empty list from its initializer and the spinner has
    // no items.
    if ((getIntent() != null) && 
      (getIntent().hasExtra("typeList"))) {
      this.typeList = ((ArrayList)getIntent().getSerializableExtra("typeList"));
    }

    // initViews must run first, because initData writes into contactInput, which initViews looks
    // up.
    initViews();
    initData();
  }

  @Override
  public void onDestroy()
  {
    // The isRecycled guard keeps a bitmap that was already recycled from being recycled a second
    // time.
    if ((this.photo != null) && (!this.photo.isRecycled())) {
      this.photo.recycle();
    }

    clearPhoto();

    super.onDestroy();
  }
}
