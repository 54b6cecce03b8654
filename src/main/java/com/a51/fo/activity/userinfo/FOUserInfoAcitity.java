/*
 * Renders a user's profile page from the MmInfo passed in the launching Intent under key "51" and
 * lets a logged-in viewer send love and follow requests from a bottom bar. onCreate binds every
 * view, builds two image TransferTasks over lists held in fields, fires the profile, photo and
 * mini-blog loads through MmApi, and, only when the profile belongs to someone else, sends two
 * signed status queries. Results come back through callback objects that receive this activity.
 * showUserInfo turns userDetail into visible fields, a completion percentage, a cover image and a
 * photo grid, appending to the index-aligned lists that friendTask was built from. Both Transfer
 * instances are released in onDestroy.
 */
package com.a51.fo.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.Transfree.image.source.PathSource;
import com.a51.fo.Transfree.image.source.UrlSource;
import com.a51.fo.Transfree.transfer.Transfer;
import com.a51.fo.Transfree.transfer.TransferBuilder;
import com.a51.fo.Transfree.transfer.TransferTask;
import com.a51.fo.account.MmApi;
import com.a51.fo.account.MmInfo;
import com.a51.fo.account.RequestSigner;
import com.a51.fo.account.UserManager;
import com.a51.fo.activity.FONewStateActivity;
import com.a51.fo.activity.base.FOBaseActivity;
import com.a51.fo.cache.ImageCache;
import com.a51.fo.definedview.FOTeamInfoGridView;
import com.a51.fo.definedview.FOservableScrollView;
import com.a51.fo.fragment.yydb.CoverTransformation;
import com.a51.fo.helper.DensityUtil;
import com.a51.fo.helper.FlipAnimation;
import com.a51.fo.helper.HttpClient;
import com.a51.fo.helper.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnClickListener itself, so onClick dispatches on view id for the back button, the two
 * bottom-bar icons and the new-state entry.
 */
public class FOUserInfoAcitity extends FOBaseActivity implements View.OnClickListener {
    private UserInfoPhotoAdapter friendAdapter;
    private Button backButton;
    private LinearLayout actionBar;
    private ImageView coverImage;
    private ImageView headerImage;
    private TextView nicknameText;
    private TextView usernameText;
    private TextView progressText;
    private TextView hobbyOne;
    private TextView friendCountText;
    private TextView hobbyTwo;
    private TextView sprovText;
    private TextView statureText;
    private TextView shapeText;
    private TextView workText;
    private TextView studyText;
    private TextView ideaText;
    private TextView hobbyLabel;
    private TextView sprovLabel;
    private TextView statureLabel;
    private TextView shapeLabel;
    private TextView workLabel;
    private TextView studyLabel;
    private TextView ideaLabel;
    RelativeLayout loveLayout;
    RelativeLayout followLayout;
    ImageView avatarImage;
    TextView loveText;
    ImageView followImage;
    TextView followText;
    TextView friendCountValue;
    TextView friendCountLabel;
    private RelativeLayout loveIconLayout;
    private RelativeLayout followIconLayout;
    private RelativeLayout infoLayout;
    private RelativeLayout friendSection;
    private LinearLayout albumRow;
    RelativeLayout albumSection;
    private FOservableScrollView scrollView;
    /**
     * Each of the seven field scores is either 0 or 14, set only by showUserInfo; 7 × 14 = 98,
     * which is why 98 is displayed as a full 100%.
     */
    private int sprovScore;
    private int shapeScore;
    private int statureScore;
    private int studyScore;
    private int workScore;
    private int ideaScore;
    private int hobbyScore;
    private int totalScore;
    protected Transfer userTransfer;
    protected TransferTask friendTask;
    /**
     * userInfo is the Intent extra and is re-sent to FONewStateActivity; userDetail is the loaded
     * profile and stays null until the load completes, which onClick checks before acting.
     */
    MmInfo userInfo;
    MmInfo userDetail;
    private String uid;
    private String nickname;
    /**
     * Not read or written in this class's shown methods.
     */
    int loadCount;
    ArrayList thumbPaths;
    ArrayList thumbUrls;
    TextView titleText;
    ImageCache imageCache;
    ImageCache thumbCache;
    RelativeLayout rootLayout;
    View photoDivider;
    private View friendDivider;
    View albumDivider;
    LinearLayout statsRow;
    RelativeLayout newStateLayout;
    FOTeamInfoGridView albumGrid;
    private FOTeamInfoGridView friendGrid;
    private String displayAccount;
    protected Transfer albumTransfer;
    protected TransferTask albumTask;
    public List followList = new ArrayList();
    public List fansList = new ArrayList();
    List albumList = new ArrayList();
    /**
     * friendNames, friendHeads and signatures stay parallel by index: entry i holds the
     * small-photo value, the big-photo value and the photo name of photo i of userDetail.
     */
    private ArrayList friendNames;
    private List signatures = new ArrayList();
    private ArrayList friendHeads;
    /**
     * Pivot shared by both flip animations; each click recomputes it from the clicked layout's
     * current size.
     */
    int centerX;
    int centerY;
    private FlipAnimation loveAnimation;
    private FlipAnimation followAnimation;
    /**
     * Depth passed to each FlipAnimation, and the duration in milliseconds given to setDuration.
     */
    int animDepth = 100;
    int animDuration = 200;
    int screenWidth;
    int scrollThreshold;
    int albumRowWidth;
    List pendingList = new ArrayList();
    /**
     * Guard flags checked before posting love or follow requests so a request is not sent again;
     * this class only reads them.
     */
    boolean loveSent;
    boolean followSent;
    FriendPhotoAdapter loader;

    /**
     * Returns the first ImageView of each of the first count cells of friendGrid. Each cell must
     * be a RelativeLayout whose child 0 is an ImageView. getChildAt indexes only children
     * currently attached, so count must not exceed friendGrid.getChildCount(); past that
     * getChildAt returns null and the following call throws.
     */
    public final List getFriendImages(int count) {
        List imageViews = new ArrayList();
        for (int i = 0; i < count; i++) {
            RelativeLayout container = (RelativeLayout) (friendGrid.getChildAt(i));
            imageViews.add((ImageView) (container.getChildAt(0)));
        }
        return imageViews;
    }

    /**
     * Same lookup as getFriendImages, over albumGrid; the same cell layout and child-count bound
     * apply.
     */
    public final List getPhotoImages(int count) {
        List imageViews = new ArrayList();
        for (int i = 0; i < count; i++) {
            RelativeLayout container = (RelativeLayout) (albumGrid.getChildAt(i));
            imageViews.add((ImageView) (container.getChildAt(0)));
        }
        return imageViews;
    }

    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.button_userinfo_back:
                finish();
                break;
            case R.id.layout_love_icon:
                // userDetail is null until the profile load finishes, so taps arriving earlier are
                // ignored.
                if (userDetail == null) break;
                // Not logged in: a short login prompt is shown and nothing animates or is posted.
                if (!UserManager.isLoggedIn()) {
                    ToastUtil.showToast(this, "请先登录");
                    return;
                }
                RelativeLayout object1 = loveLayout;
                ImageView object2 = avatarImage;
                TextView object3 = loveText;
                centerX = object1.getWidth() / 2;
                centerY = object1.getHeight() / 2;
                // The animation is built once, on the first tap, with the pivot computed at that
                // moment. Later taps update centerX/centerY, but the existing animation keeps its
                // original pivot.
                if (loveAnimation == null) {
                    loveAnimation = new FlipAnimation(0.0f, 90.0f, centerX,
                            centerY, animDepth, true);
                    loveAnimation.setDuration(animDuration);
                    loveAnimation.setFillAfter(true);
                    loveAnimation.setInterpolator(new AccelerateInterpolator());
                    loveAnimation
                            .setAnimationListener(new UnfollowAnimationListener(
                                    this, object2, object3));
                }
                // Restarting only when idle or finished keeps rapid taps from cutting a running
                // flip short.
                if (!loveAnimation.hasStarted() || loveAnimation.hasEnded()) {
                    object1.startAnimation(loveAnimation);
                }

                // The love request goes out at most once while loveSent is false; the flip still
                // plays every time.
                if (loveSent) break;
                HashMap params = new HashMap();
                params.put("loveUid", userDetail.getUid());
                // The user-signed params name the profile's uid as the target, and
                // FollowResultCallback handles the reply.
                HttpClient.post("https://passport.example/app/loveSomebody/",
                        RequestSigner.signWithUser(params), new FollowResultCallback(
                        this));
                break;
            case R.id.layout_follow_icon:
                if (userDetail == null) break;
                if (!UserManager.isLoggedIn()) {
                    ToastUtil.showToast(this, "请先登录");
                    return;
                }
                RelativeLayout heart = followLayout;
                ImageView view2 = followImage;
                TextView textv = followText;
                centerX = heart.getWidth() / 2;
                centerY = heart.getHeight() / 2;
                // Built lazily like loveAnimation; its listener gets followImage and followText to
                // update once the flip ends.
                if (followAnimation == null) {
                    followAnimation = new FlipAnimation(0.0f, 90.0f, centerX,
                            centerY, animDepth, true);
                    followAnimation.setDuration(animDuration);
                    followAnimation.setFillAfter(true);
                    followAnimation.setInterpolator(new AccelerateInterpolator());
                    followAnimation
                            .setAnimationListener(new FollowedAnimationListener(
                                    this, view2, textv));
                }
                if (!followAnimation.hasStarted() || followAnimation.hasEnded()) {
                    heart.startAnimation(followAnimation);
                }

                // A score above zero is treated as already being friends (showUserInfo labels
                // score 1 that way). For example, with score 1 the flip still plays but no follow
                // request is posted.
                if (!followSent && userDetail.getScore() <= 0) {
                    HashMap params1 = new HashMap();
                    params1.put("followUid", userDetail.getUid());
                    HttpClient
                            .post("https://passport.example/app/follow/",
                                    RequestSigner.signWithUser(params1),
                                    new BlockResultCallback(this));
                }
                break;
            case R.id.relativelayout_add:
                intent = new Intent(this, FONewStateActivity.class);
                // Passes the same MmInfo under key "51". nickname is still null here if
                // showUserInfo has not yet found a non-empty nickname.
                intent.putExtra("51", userInfo);
                intent.putExtra("userName", nickname);
                startActivity(intent);
                break;
        }
    }

    /**
     * The reply is delivered to UserInfoCallback, which is bound to this activity.
     */
    final void loadUserInfo() {
        MmApi.loadUserLoveInfo(userInfo, new UserInfoCallback(this));
    }

    /**
     * Fills the page from userDetail, or hides the whole content area when it is null. The photo
     * lists are appended to and never cleared, so a second call would duplicate every photo and
     * inflate the count shown. The field scores are also never reset to 0, so a field that later
     * turns empty keeps its 14.
     */
    public final void showUserInfo() {
        if (userDetail != null) {
            ArrayList ps = userDetail.getPhotoList();
            int count = (ps != null) ? ps.size() : 0;
            // A null photo list counts as zero photos, leaving the friend section hidden further
            // down.
            for (int i = 0; i < count; ++i) {
                String smallPhoto = userDetail.getSmallPhoto(i);
                String bigPhoto = userDetail.getBigPhoto(i);
                String photoName = userDetail.getPhotoName(i);
                friendNames.add(smallPhoto);
                friendHeads.add(bigPhoto);
                signatures.add(photoName);
            }
            // A score of exactly 1 relabels the follow button; any other score leaves the label as
            // it is.
            if (userDetail.getScore() == 1) {
                followText.setText("已加好友");
            }
            infoLayout.setVisibility(View.VISIBLE);
            // 昵称
            if (!TextUtils.isEmpty(userDetail.getNickname())) {
                nickname = userDetail.getNickname();
                usernameText.setText(userDetail.getNickname());
                nicknameText.setText(userDetail.getNickname());
            }

            // 省市
            if (!TextUtils.isEmpty(userDetail.getSprov())) {
                sprovScore = 14;
                sprovText.setText(userDetail.getSprov());
                sprovText.setVisibility(View.VISIBLE);
                sprovLabel.setVisibility(View.VISIBLE);
            } else {
                sprovText.setVisibility(View.GONE);
                sprovLabel.setVisibility(View.GONE);
            }
            // 体型
            if (!TextUtils.isEmpty(userDetail.getShape())) {
                shapeScore = 14;
                shapeText.setText(userDetail.getShape());
                shapeText.setVisibility(View.VISIBLE);
                shapeLabel.setVisibility(View.VISIBLE);
            } else {
                shapeText.setVisibility(View.GONE);
                shapeLabel.setVisibility(View.GONE);
            }
            // 身高
            if (!TextUtils.isEmpty(userDetail.getStature())) {
                statureScore = 14;
                statureText.setText(userDetail.getStature());
                statureText.setVisibility(View.VISIBLE);
                statureLabel.setVisibility(View.VISIBLE);
            } else {
                statureText.setVisibility(View.GONE);
                statureLabel.setVisibility(View.GONE);
            }
            // 学校
            if (!TextUtils.isEmpty(userDetail.getStudy())) {
                studyScore = 14;
                studyText.setText(userDetail.getStudy());
                studyText.setVisibility(View.VISIBLE);
                studyLabel.setVisibility(View.VISIBLE);
            } else {
                studyText.setVisibility(View.GONE);
                studyLabel.setVisibility(View.GONE);
            }
            // 工作
            if (!TextUtils.isEmpty(userDetail.getWork())) {
                workScore = 14;
                workText.setText(userDetail.getWork());
                workText.setVisibility(View.VISIBLE);
                workLabel.setVisibility(View.VISIBLE);
            } else {
                workText.setVisibility(View.GONE);
                workLabel.setVisibility(View.GONE);
            }

            // 理想情人
            if (!TextUtils.isEmpty(userDetail.getIdea())) {
                ideaScore = 14;
                ideaText.setText(userDetail.getIdea());
                ideaText.setVisibility(View.VISIBLE);
                ideaLabel.setVisibility(View.VISIBLE);
            } else {
                ideaText.setVisibility(View.GONE);
                ideaLabel.setVisibility(View.GONE);
            }
            // Shows the accumulated size of the photo lists, not the number of photos from this
            // call alone.
            friendCountText.setText(friendNames.size() + "");
            // 爱好
            if (!TextUtils.isEmpty(userDetail.getUserDesc())) {
                // Hobbies are split on the full-width comma "，", and at most the first two are
                // shown. A description made only of separators, such as "，，", splits to an empty
                // array, so nothing is shown and no score is added.
                String[] hobby = userDetail.getUserDesc().split("，");
                if (hobby == null || hobby.length < 1) {
                } else {
                    hobbyOne.setText(hobby[0]);
                    hobbyScore = 14;
                    if (hobby.length >= 2) {
                        hobbyTwo.setText(hobby[1]);
                        hobbyTwo.setVisibility(View.VISIBLE);
                    } else {
                        hobbyTwo.setVisibility(View.GONE);
                    }
                    hobbyLabel.setVisibility(View.VISIBLE);
                }
            } else {
                hobbyTwo.setVisibility(View.GONE);
                hobbyLabel.setVisibility(View.GONE);
            }
            // Worked example: sprov, work and hobby filled gives 3 × 14 = 42, shown as "42%". All
            // seven filled gives 98, which the check below displays as "100%".
            totalScore = sprovScore + shapeScore + statureScore + studyScore
                    + workScore + ideaScore + hobbyScore;
            if (totalScore >= 98) {
                progressText.setText("100%");
            } else
                progressText.setText(totalScore + "%");
            // The face image is loaded into the background cover through CoverTransformation.
            // DiskCacheStrategy.ALL caches both the source image and the transformed result.
            Glide.with(this).load(userDetail.getFace())
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CoverTransformation(this)})
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(coverImage);

            // The grid adapter gets the same friendNames and friendHeads list objects that
            // friendTask was built with.
            if (friendNames != null && friendNames.size() > 0) {
                friendSection.setVisibility(View.VISIBLE);
                friendDivider.setVisibility(View.VISIBLE);
                friendAdapter = new UserInfoPhotoAdapter(this, this, friendNames,
                        friendHeads);
                friendGrid.setAdapter(friendAdapter);
            } else {
                friendSection.setVisibility(View.GONE);
                friendDivider.setVisibility(View.GONE);
            }
        } else {
            infoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info);
        // The launching Intent must carry an MmInfo under "51"; without it, getSerializableExtra
        // returns null and the next line throws.
        userInfo = (MmInfo) getIntent().getSerializableExtra("51");
        displayAccount = userInfo.getDisplayAccount();
        uid = userInfo.getUid();
        avatarImage = (ImageView) this
                .findViewById(R.id.imageView_avatar_12dp_love);
        loveText = (TextView) this.findViewById(R.id.text_love_12dp);
        followImage = (ImageView) this
                .findViewById(R.id.imageView_avatar_12dp_follow);
        followText = (TextView) this.findViewById(R.id.text_follow_12dp);
        followLayout = (RelativeLayout) this
                .findViewById(R.id.layout_follow_icon);
        loveLayout = (RelativeLayout) this
                .findViewById(R.id.layout_love_icon);
        // The outer love/follow layouts are the ones whose ids onClick handles. The inner
        // linearlayout_*_1 layouts are registered too, but their ids have no case, so taps on them
        // do nothing.
        loveLayout.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        loveIconLayout = (RelativeLayout) this
                .findViewById(R.id.linearlayout_love_1);
        followIconLayout = (RelativeLayout) this
                .findViewById(R.id.linearlayout_follow_1);
        loveIconLayout.setOnClickListener(this);
        followIconLayout.setOnClickListener(this);
        friendDivider = this.findViewById(R.id.divider_line_top);
        photoDivider = this.findViewById(R.id.divider_line_album);
        albumDivider = this.findViewById(R.id.divider_line_photo);
        hobbyLabel = (TextView) this.findViewById(R.id.label_hobby);
        sprovLabel = (TextView) this.findViewById(R.id.label_sprov);
        statureLabel = (TextView) this.findViewById(R.id.label_stature);
        shapeLabel = (TextView) this.findViewById(R.id.label_shape);
        workLabel = (TextView) this.findViewById(R.id.label_work);
        studyLabel = (TextView) this.findViewById(R.id.label_study);
        ideaLabel = (TextView) this.findViewById(R.id.label_idea);
        infoLayout = (RelativeLayout) this.findViewById(R.id.layout_content);
        statsRow = (LinearLayout) this.findViewById(R.id.linearlayout_score_12dp);
        friendCountValue = (TextView) this.findViewById(R.id.text_userinfo_count_value);
        friendCountLabel = (TextView) this.findViewById(R.id.text_userinfo_count_label);
        newStateLayout = (RelativeLayout) this.findViewById(R.id.relativelayout_add);
        newStateLayout.setOnClickListener(this);
        progressText = (TextView) this.findViewById(R.id.text_info_score);
        hobbyOne = (TextView) this.findViewById(R.id.text_info_hobby);
        friendCountText = (TextView) this.findViewById(R.id.text_info_friend_count);
        hobbyTwo = (TextView) this.findViewById(R.id.text_info_hobby2);
        sprovText = (TextView) this.findViewById(R.id.text_info_sprov);
        statureText = (TextView) this.findViewById(R.id.text_info_stature);
        shapeText = (TextView) this.findViewById(R.id.text_info_shape);
        workText = (TextView) this.findViewById(R.id.text_info_work);
        studyText = (TextView) this.findViewById(R.id.text_info_study);
        ideaText = (TextView) this.findViewById(R.id.text_info_idea);
        usernameText = (TextView) this.findViewById(R.id.username_text);
        // nicknameText and titleText both resolve to text_userinfo_title, so they refer to the
        // same view.
        nicknameText = (TextView) this.findViewById(R.id.text_userinfo_title);
        coverImage = (ImageView) this.findViewById(R.id.image_bg);
        backButton = (Button) this.findViewById(R.id.button_userinfo_back);
        backButton.setOnClickListener(this);
        actionBar = (LinearLayout) this.findViewById(R.id.linearlayout_title_12dp);
        rootLayout = (RelativeLayout) this.findViewById(R.id.root_layout);
        headerImage = (ImageView) this.findViewById(R.id.imageView_head);
        titleText = (TextView) this.findViewById(R.id.text_userinfo_title);
        scrollView = (FOservableScrollView) this.findViewById(R.id.scrollView);
        scrollView.setHeaderImage(headerImage);
        friendSection = (RelativeLayout) this.findViewById(R.id.relativelayout_friends);
        friendGrid = (FOTeamInfoGridView) this.findViewById(R.id.gridView);
        albumRow = (LinearLayout) this.findViewById(R.id.linearlayout_photo_album_12dp);
        albumSection = (RelativeLayout) this.findViewById(R.id.relativelayout_photos);
        albumGrid = (FOTeamInfoGridView) this.findViewById(R.id.gridView_photos);
        friendGrid.setFocusable(false);
        albumGrid.setFocusable(false);
        // The width is read from the layout params before any layout pass, so it is the width from
        // the XML: a pixel value, or the negative MATCH_PARENT/WRAP_CONTENT constants.
        albumRowWidth = ((RelativeLayout.LayoutParams) albumRow
                .getLayoutParams()).width;
        albumGrid.setOnItemClickListener(new UserPhotoItemClickListener(this));
        // Pixel threshold handed to the scroll listener through this activity.
        scrollThreshold = 490;
        scrollView
                .setScrollViewListener(new ScrollAlphaListener(this));
        DisplayMetrics dm = new DisplayMetrics();
        Display display = this.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Must run before dp2px is used for the bottom padding further down.
        DensityUtil.init(this);
        imageCache = ImageCache.getInstance(this.getApplicationContext());
        thumbCache = ImageCache.getInstance(this.getApplicationContext());
        userTransfer = Transfer.create(this);
        albumTransfer = Transfer.create(this);
        // These lists must exist before loadUserInfo and the MmApi calls below, because their
        // callbacks work against this activity, and before the TransferTasks capture them.
        friendNames = new ArrayList();
        friendHeads = new ArrayList();
        thumbPaths = new ArrayList();
        thumbUrls = new ArrayList();
        tempList = new ArrayList();
        loadUserInfo();
        MmApi.loadGroupPhotos(uid, "", 1, new FriendListCallback(this));
        MmApi.loadMiniBlogs(displayAccount, 1, new FriendPhotosCallback(this));
        // friendTask pairs friendHeads as URLs with friendNames as paths and signatures as extras,
        // index by index. The lists are still empty here and are filled later by showUserInfo.
        friendTask = new TransferBuilder().setUrls(friendHeads)
                .setPaths(friendNames).useDefaults().enableResize().enableCompress()
                .addPathSource(new PathSource()).addUrlSource(new UrlSource())
                .setExtras(signatures).enableRetry().setCache(imageCache).build();
        // albumTask is built the same way over thumbUrls/thumbPaths, with albumList as extras and
        // thumbCache as its cache.
        albumTask = new TransferBuilder().setUrls(thumbUrls)
                .setPaths(thumbPaths).useDefaults().enableResize()
                .enableCompress().addPathSource(new PathSource())
                .addUrlSource(new UrlSource()).setExtras(albumList).enableRetry()
                .setCache(thumbCache).build();

        // Only another user's page queries the love/follow state and shows the bottom bar
        if (!UserManager.getUserValue("display_account").equals(displayAccount)) {
            // The "action" parameter turns the loveSomebody endpoint into a status query
            // ("islove"); the love tap sends the same endpoint without it.
            HashMap fparams = new HashMap();
            fparams.put("loveUid", uid);
            fparams.put("action", "islove");
            HttpClient.post("https://passport.example/app/loveSomebody/",
                    RequestSigner.signWithUser(fparams), new FollowStatusCallback(
                    this));

            HashMap params1 = new HashMap();
            params1.put("followUid", uid);
            params1.put("action", "isfollow");
            HttpClient.post("https://passport.example/app/follow/",
                    RequestSigner.signWithUser(params1), new FriendStatusCallback(
                    this));

            // The bar is shown only for someone else's profile. The 50dp bottom padding keeps the
            // end of the scroll content from sitting under the bar; on the user's own profile the
            // padding is 0.
            actionBar.setVisibility(View.VISIBLE);
            scrollView.setPadding(0, 0, 0, DensityUtil.dp2px(50.f));
        } else {
            scrollView.setPadding(0, 0, 0, 0);
            actionBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the two Transfer instances created in onCreate; friendTask and albumTask are
        // not released here.
        userTransfer.release();
        albumTransfer.release();
    }

    /**
     * Created as a field initializer when the activity object is constructed, bound to this
     * activity.
     */
    Handler handler12 = new UserInfoHandler(this);
    /**
     * Assigned a fresh list in onCreate; not otherwise used in the shown methods.
     */
    List tempList;

}
