/*
 * Shows the user's profile card and rows that open safety, login-log and feedback screens. The
 * card holds the avatar, nickname with account, coins, points, level, and VIP and guibin badges.
 * onResume calls refreshUserInfo, which fills the card from UserManager or resets it to logged-out
 * defaults. For an avatar change, onActivityResult sends a camera or gallery result to the system
 * crop activity. The cropped bitmap is saved as is and as a 65-pixel square, and each is uploaded
 * with its own URL from buildUploadUrl, with uploadHandler passed to both uploads. Helper listener
 * classes receive this fragment and use its package-private members.
 */
package com.a51.fo.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.a51.fo.R;
import com.a51.fo.account.PassportApi;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.FOLoginActivity;
import com.a51.fo.activity.FOMyLoginLogActivity;
import com.a51.fo.activity.FOMySafeActivity;
import com.a51.fo.activity.FOWebViewActivity;
import com.a51.fo.definedview.FOLoadingHeaderView;
import com.a51.fo.definedview.FORoundImageView;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.ImageLoaderHelper;
import com.a51.fo.helper.JsonHelper;
import com.a51.fo.helper.PhotoCacheUtil;
import com.a51.fo.helper.StringUtil;
import com.a51.fo.helper.ToastUtil;
import com.logging.core.Logger;
import com.analytics.core.Analytics;
import com.loopj.android.http.RequestParams;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The lint check is suppressed because of the Context constructor. When the system recreates the
 * fragment it uses the empty constructor, leaving context null until onCreateView takes it from
 * getActivity.
 */
@SuppressLint("ValidFragment")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FOMyFragment extends Fragment implements OnClickListener {
    Context context;
    protected RelativeLayout safeLayout;

    protected RelativeLayout accountLayout;
    protected RelativeLayout suggestLayout;
    protected RelativeLayout loginLogLayout;
    protected RelativeLayout photoLayout;
    protected RelativeLayout aboutLayout;
    protected TextView nameText;
    protected TextView pointsText;
    protected TextView coinText;
    protected TextView levelText;
    /**
     * An empty path makes the camera branch of onActivityResult show an error toast instead of
     * cropping.
     */
    String tempPhotoPath = "";

    protected FORoundImageView avatarView;

    private TextView titleText;
    private View loginLayout;
    private ImageView vipIcon;
    private ImageView guibinIcon;
    /**
     * Set by refreshUserInfo and null when logged out; buildUploadUrl reads the account field from
     * it.
     */
    protected JSONObject userInfo;

    /**
     * Resolves a drawable by name within the app package; getIdentifier returns 0 when no drawable
     * has that name, such as a badge level with no matching image.
     */
    private int getDrawableId(String name) {
        int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return resId;
    }

    View rootView;

    /**
     * This handler is passed to each HttpClient.upload call, and its messages go to
     * MyFragmentMessageHandler with this fragment.
     */
    Handler uploadHandler = new Handler(new MyFragmentMessageHandler(this));

    /*
     * The request code asked to MediaStore to select an image from the gallery.
     */
    private final int GALLERY_REQUEST_CODE = 31112;

    /**
     * The three request codes must differ so onActivityResult can tell camera, gallery and crop
     * results apart.
     */
    private final int CAMERA_REQUEST_CODE = 31111;

    private final int CROP_IMAGE_WITH_DATA_REQUEST_CODE = 31113;

    public FOMyFragment() {
    }

    /**
     * A context given here is kept, because onCreateView falls back to getActivity only when
     * context is null.
     */
    public FOMyFragment(Context context) {
        this.context = context;
    }

    /**
     * Builds the upload URL for one file. time is the current Unix time in seconds and length is
     * the file's byte count from StringUtil.readBytes. key is StringUtil.digest of the fixed
     * token, that time and the account, concatenated in that order. type is passed through as
     * given, "big" or "small" in the calls below. If any step throws, the message is logged and
     * the string "false" is returned instead of a URL.
     */
    private String buildUploadUrl(String filePath, String type) {
        // Integer division drops the milliseconds; for example, 5999 ms gives 5.
        final long defTimestamp = (System.currentTimeMillis()) / 1000;
        final String uc_anonymity_token = "YOUR_PHOTO_SCORE_KEY"; //通用key

        File f = new File(filePath);

        final String groupId = "undefined";
        final String invenKey = "undefined";

        String account = "false";
        try {
            // uid is the account field of userInfo, with null passed as the fallback; the same
            // value goes into both the key digest and the user parameter, so they match.
            String uid = JsonHelper.getString(userInfo, "account", null);
            int length = StringUtil.readBytes(f).length;
            account = "https://setface.portal.example/php/photoscore.php?" +
                    "original=1&" +
                    "photoid=" + groupId + "&" +
                    "groupid=" + groupId + "&" +
                    "key2=" + invenKey + "&" +
                    "length=" + length + "&" +
                    "key=" + StringUtil.digest(uc_anonymity_token + defTimestamp + uid) + "&" +
                    "key2=" + invenKey + "&" +
                    "user=" + uid + "&" +
                    "time=" + defTimestamp + "&" +
                    "type=" + type;
        } catch (Exception ex) {
            Logger.debug(ex.getMessage());
        }
        return account;
    }

    /**
     * Asks the system crop activity for a 3:4 crop scaled to 180x240, with return-data true so the
     * bitmap comes back in the result's "data" extra. If no activity handles the action, the
     * exception is caught and only a debug line is logged, so the user sees nothing.
     */
    private void cropPhoto(Uri mImageCaptureUri) {
        try {
            final Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(mImageCaptureUri, "image/*");

            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 3);
            intent.putExtra("aspectY", 4);
            intent.putExtra("outputX", 180);
            intent.putExtra("outputY", 240);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, CROP_IMAGE_WITH_DATA_REQUEST_CODE);
        } catch (Exception e) {
            Logger.debug("系统裁剪工具不存在，什么垃圾系统");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        Logger.debug("onActivityResult" + requestCode);
        // Branches on the request code only; the superclass call at the end runs for every code.
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                if ("".equals(tempPhotoPath)) {
                    Toast.makeText(context, "无法载入相片", Toast.LENGTH_SHORT).show();
                } else {
                    Uri mImageCaptureUri = Uri.fromFile(new File(tempPhotoPath));
                    cropPhoto(mImageCaptureUri);
                }
                break;
            case GALLERY_REQUEST_CODE:
                // The thrown exception only routes into the catch, which prints the stack after
                // the toast has already shown; a null result intent also lands there through
                // getData.
                try {
                    Uri selectedImage = imageReturnedIntent.getData();
                    if (selectedImage != null) {
                        cropPhoto(selectedImage);
                    } else {
                        ToastUtil.showMessage(context, "选择相片出错，请重新选择");
                        throw new Exception("选择相片出错");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CROP_IMAGE_WITH_DATA_REQUEST_CODE:

                // Each null check (intent, extras, bitmap) ends the branch without any toast or
                // upload.
                if (imageReturnedIntent != null) {
                    // 在data中取得缩略图
                    Bundle extras = imageReturnedIntent.getExtras();
                    if (extras != null) {
                        Bitmap photo = extras.getParcelable("data");
                        if (photo != null) {
                            // The full cropped bitmap is saved first, and its path is what the big
                            // upload sends.
                            String tempHead180DirectoryPath = StringUtil.saveBitmap("temphead_180_240.jpg", photo);
                            File tempHead180File = new File(tempHead180DirectoryPath);

                            int width = photo.getWidth();
                            int height = photo.getHeight();
                            // Scales uniformly so the width becomes 65 pixels. Example: for a
                            // 180x240 crop the factor is 65/180, about 0.361, giving about 65x87.
                            float d = 65;
                            //Matrix
                            Matrix matrix = new Matrix();
                            float scaleWidth = d / width;
                            matrix.postScale(scaleWidth, scaleWidth);

                            //Bitmap
                            Bitmap scaledPhoto = Bitmap.createBitmap(photo, 0, 0, width, height, matrix, true);

                            // createBitmap can hand back the source object itself when nothing
                            // changes, so the original is recycled only when a different bitmap
                            // came back.
                            if (photo != null && !photo.equals(scaledPhoto) && !photo.isRecycled()) {
                                photo.recycle();
                            }

                            Bitmap headPhoto = null;
                            if (scaledPhoto != null) {
                                width = scaledPhoto.getWidth();
                                height = scaledPhoto.getHeight();

                                // Center-crops to a square of the shorter side. Example: for
                                // 65x87, m is 65, the x offset is 0 and the y offset is (87-65)/2
                                // = 11.
                                int m = width > height ? height : width;

                                headPhoto = Bitmap.createBitmap(scaledPhoto, width > height ? (width - height) / 2 : 0, width > height ? 0 : (height - width) / 2, m, m, null, false);

                                if (scaledPhoto != null && !scaledPhoto.equals(headPhoto) && !scaledPhoto.isRecycled()) {
                                    scaledPhoto.recycle();
                                }
                            }

                            // The square thumbnail is saved under its own name and is what the
                            // small upload sends.
                            String tempHead65DirectoryPath = StringUtil.saveBitmap("temphead_65_65.jpg", headPhoto);

                            ToastUtil.showLoading(context, "正在上传头像…");

                            // Resets the retry budget to 6 before the uploads start; since the
                            // field is static, every instance of this fragment shares it.
                            FOMyFragment.uploadRetryCount = 6;

                            // The big and small uploads are started one after another without
                            // waiting on each other, and both report to the same handler.
                            String url = buildUploadUrl(tempHead180DirectoryPath, "big");
                            Logger.debug(url);
                            HttpClient.upload(uploadHandler, url, "POST", tempHead180DirectoryPath);

                            url = buildUploadUrl(tempHead65DirectoryPath, "small");
                            Logger.debug(url);
                            HttpClient.upload(uploadHandler, url, "POST", tempHead65DirectoryPath);
                        }
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    }

    @Override
    public void onClick(View view) {

        if (view == loginLayout) {
            // When already logged in, a tap on the account area does nothing.
            if (!UserManager.isLoggedIn()) {
                Intent in2 = new Intent(context, FOLoginActivity.class);
                context.startActivity(in2);
            }
        } else if (view == safeLayout) {
            if (!UserManager.isLoggedIn()) {
                PassportApi.startLoginActivity(context);
            } else {
                Intent in2 = new Intent(context, FOMySafeActivity.class);
                context.startActivity(in2);
                Analytics.onEvent(context, "my_safe_click");
            }
        } else if (view == loginLogLayout) {
            if (!UserManager.isLoggedIn()) {
                PassportApi.startLoginActivity(context);
            } else {
                Intent in2 = new Intent(context, FOMyLoginLogActivity.class);
                context.startActivity(in2);

                Analytics.onEvent(context, "my_loginlog_click");
            }
        } else if (view == suggestLayout) {
            Intent intent = new Intent(getActivity(), FOWebViewActivity.class);
            intent.putExtra("url", "http://game.portal.example/app/yijian/?type=2");
            startActivity(intent);
            Analytics.onEvent(context, "my_suggest_click");
        } else if (view == avatarView) {
            // The avatar listener is attached only in the logged-in branch of refreshUserInfo, and
            // this check covers a user who has logged out since.
            if (!UserManager.isLoggedIn()) {
                ToastUtil.showMessage(context, "未登录，请先登录");
            } else {
                queryScore();
            }
        }
    }

    /**
     * Starts at 6 and is set back to 6 before each avatar upload.
     */
    static int uploadRetryCount = 6;

    /**
     * Shows a loading toast, then hands a LoadMyInfoRunnable bound to this fragment to
     * StringUtil.queryScore.
     */
    final void queryScore() {
        ToastUtil.showLoading(context, "查询中...");
        StringUtil.queryScore(context, new LoadMyInfoRunnable(this));
    }

    /**
     * Posts response_type=json to the photoset score endpoint, and UserPhotoResponseHandler
     * receives the reply along with this fragment.
     */
    void loadScore() {
        HashMap map = new HashMap<>();
        map.put("response_type", "json");
        HttpClient.post("https://my.portal.example/photo/photoset/score", new RequestParams(map), new UserPhotoResponseHandler(this));
    }


    /**
     * Runs on every onResume, so the card follows login changes made on other screens.
     */
    protected final void refreshUserInfo() {
        if (UserManager.isLoggedIn()) {
            userInfo = UserManager.getUserInfo();

            Logger.debug(userInfo.toString());

            int level = 0;

            try {
                // love_userface_status defaults to "3"; a value that fails to parse leaves level
                // at 0, and both cases take the else branch that clears the cached photo.
                level = Integer.parseInt(JsonHelper.getString(userInfo, "love_userface_status", "3"));
            } catch (Exception e) {
                Logger.debug(e.getMessage());
            }
            // Levels 4 and 5 prefer a locally cached photo for this uid over the face URL.
            // Example: status 4 with a cached value shows StringUtil.toImageUrl of that value;
            // without one, the face field is shown.
            if (level == 4 || level == 5) {
                String photoKey = "FOUserPhoto_" + JsonHelper.getString(userInfo, "uid", null);
                String tempPhoto = PhotoCacheUtil.getString(context, "FOUserPhoto", photoKey, null);
                Logger.debug("tempPhoto=" + tempPhoto);
                if (tempPhoto != null) {
                    tempPhoto = StringUtil.toImageUrl(tempPhoto);
                    ImageLoaderHelper.displayImage(tempPhoto, avatarView, context, null);
                } else {
                    ImageLoaderHelper.displayImage(JsonHelper.getString(userInfo, "face", null), avatarView, context, null);
                }
            } else {
                // Any other level removes this uid's entry from the FOUserPhoto preferences, so a
                // cached photo is not reused later; commit writes it synchronously.
                String photoKey = "FOUserPhoto_" + JsonHelper.getString(userInfo, "uid", null);
                SharedPreferences preferences = context.getSharedPreferences("FOUserPhoto", 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove(photoKey);
                editor.commit();

                ImageLoaderHelper.displayImage(JsonHelper.getString(userInfo, "face", null), avatarView, context, null);
            }

            String name = JsonHelper.getString(userInfo, "user_nickname", "");

            String displayAccount = JsonHelper.getString(userInfo, "display_account", "");
            // Example: nickname "abc" with account "123" shows as abc(123); missing fields fall
            // back to empty strings rather than null.
            nameText.setText(name + "(" + displayAccount + ")");
            coinText.setText(JsonHelper.getString(userInfo, "b51", null));
            pointsText.setText(JsonHelper.getString(userInfo, "jifen", null));
            levelText.setText(JsonHelper.getString(userInfo, "exp_level", null));

            // Badge images are found by name: vip_level 2 selects foiconvip2, and a missing level
            // gives foiconvip0.
            String vipIconId = "foiconvip" + JsonHelper.getString(userInfo, "vip_level", "0");
            String guibinIconId = "foiconguibin" + JsonHelper.getString(userInfo, "guibin_level", "0");
            int vipIconIdInt = getDrawableId(vipIconId);
            int guibinIconIdInt = getDrawableId(guibinIconId);
            vipIcon.setImageResource(vipIconIdInt);
            guibinIcon.setImageResource(guibinIconIdInt);

            avatarView.setOnClickListener(this);
        } else {
            // In the logged-out case userInfo is cleared and the card shows fixed defaults; an
            // avatar listener set earlier stays attached.
            userInfo = null;
            avatarView.setImageResource(R.drawable.default_avatar);
            vipIcon.setImageResource(R.drawable.foiconvip0);
            guibinIcon.setImageResource(R.drawable.foiconguibin0);
            nameText.setText("立即登录");
            coinText.setText("0");
            pointsText.setText("0");
            levelText.setText("0");
        }
    }

    PopupWindow popupWindow;
    PtrFrameLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context from the constructor is kept when present; otherwise the hosting activity is
        // used.
        if (context == null) {
            context = getActivity();
        }
        View ret = inflater.inflate(R.layout.fragment_my, container, false);

        avatarView = (FORoundImageView) ret.findViewById(R.id.avatarView);

        safeLayout = (RelativeLayout) ret.findViewById(R.id.experience_layout);
        accountLayout = (RelativeLayout) ret.findViewById(R.id.mobile_layout);
        // The account, photo and about rows use dedicated listener classes, while the remaining
        // rows go through onClick.
        accountLayout.setOnClickListener(new AboutClickListener(this));
        photoLayout = (RelativeLayout) ret.findViewById(R.id.seticon_layout);
        photoLayout.setOnClickListener(new HelpClickListener(this));
        aboutLayout = (RelativeLayout) ret.findViewById(R.id.about_layout);
        aboutLayout.setOnClickListener(new SettingClickListener(this));
        suggestLayout = (RelativeLayout) ret.findViewById(R.id.share_layout);
        loginLogLayout = (RelativeLayout) ret.findViewById(R.id.update_layout);

        nameText = (TextView) ret.findViewById(R.id.account_name_text_view);
        coinText = (TextView) ret.findViewById(R.id.coin_text);
        pointsText = (TextView) ret.findViewById(R.id.points_text);
        levelText = (TextView) ret.findViewById(R.id.level_text);
        titleText = (TextView) ret.findViewById(R.id.titleText);
        vipIcon = (ImageView) ret.findViewById(R.id.vip_icon_view);
        guibinIcon = (ImageView) ret.findViewById(R.id.guibin_icon_view);

        FOLoadingHeaderView loadingHeader = new FOLoadingHeaderView(context);

        refreshLayout = (PtrFrameLayout) ret.findViewById(R.id.icon_mask_view);
        // Drag resistance is 1.7 and refresh triggers at 1.2 times the header height. With
        // setPullToRefresh false, refresh starts on release rather than while pulling, and the
        // header stays shown during refresh.
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        // The same FOLoadingHeaderView is both the header view and a UI handler, so it draws the
        // header and also follows the pull state.
        refreshLayout.setHeaderView((View) loadingHeader);
        refreshLayout.addPtrUIHandler((PtrUIHandler) loadingHeader);
        refreshLayout.setPtrHandler(new PtrRefreshHandler(this));

        titleText.setText("我的");
        loginLayout = ret.findViewById(R.id.account_logged_in_layout);
        loginLayout.setOnClickListener(this);

        suggestLayout.setOnClickListener(this);
        safeLayout.setOnClickListener(this);
        loginLogLayout.setOnClickListener(this);
        rootView = ret;
        return ret;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }
}
