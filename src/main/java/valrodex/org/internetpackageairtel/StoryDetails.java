/*
 * Shows one story full screen as three underlined headings with their detail texts. The story is
 * picked from a freshly built DataSrc by the STORY_INDEX extra. onCreate looks up the views and
 * fills them, attaches touch listeners that feed one shared ScaleGestureDetector for pinch
 * resizing, registers selection menus that share the chosen detail text, and loads a banner. It
 * also advances an opening counter kept in this activity's preferences; on some openings this
 * requests an interstitial or a rewarded video, and both are shown from their load callbacks
 * rather than at the moment they are requested. The lifecycle overrides pass pause, resume and
 * destroy on to the rewarded ad and the banner.
 */
package valrodex.org.internetpackageairtel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Acts as its own RewardedVideoAdListener, so the rewarded ad's load result arrives in
 * onRewardedVideoAdLoaded below, which shows the video immediately.
 */
public class StoryDetails extends AppCompatActivity implements RewardedVideoAdListener{

    private TextView  mHeadingOneTextView;
    private TextView  mDetailsOneTextView;
    private TextView  mHeadingTwoTextView;
    private TextView  mDetailsTwoTextView;
    private TextView  mHeadingThreeTextView;
    private TextView  mDetailsThreeTextView;
    private DataSrc dataSrc;
    /**
     * Starts at -1 and is replaced in onCreate by the STORY_INDEX extra, which falls back to 0
     * when the launching intent does not carry it.
     */
    private int mIndex = -1;
    /**
     * Kept so the share handlers can read the section titles after onCreate has filled the views.
     */
    private StoryModel mCurrentStory;
    /**
     * One detector is shared by all three detail views. Whichever view feeds it events, onScale
     * resizes every section together.
     */
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Created only on openings where the counter reads 4 or 8, and null otherwise.
     * showInterstitial is called only from this object's own listener.
     */
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;

    private AdRequest adRequest;
    private SharedPreferences sharedPref;
    /**
     * Obtained once in onCreate and reused for each counter write. Every write is followed by
     * commit, which saves synchronously before onCreate continues.
     */
    private SharedPreferences.Editor editor;
    private AdView mAdView;
    /**
     * Preference key of the opening counter. The counter lives in this activity's own preferences
     * file from getPreferences, not in the app's default shared preferences.
     */
    public final static String AD_TIME_COUNT_KEY = "full_screen_add_time_count";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_story_details);


        // This request object is reused only for the banner; the interstitial and rewarded loads
        // build their own requests.
        adRequest = new AdRequest.Builder().build();

        // Initialize the rewarded video ad.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is registered here, before loadRewardedVideoAd can run later in onCreate,
        // because the video is only shown from onRewardedVideoAdLoaded.
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        Intent intent = getIntent();
        // Index into DataSrc's list, valid from 0 to count() - 1. A value outside that range makes
        // getStory throw during onCreate.
        mIndex = intent.getIntExtra("STORY_INDEX",0);


        mHeadingOneTextView = findViewById(R.id.tv_heading1);
        mDetailsOneTextView = findViewById(R.id.tv_details1);

        mHeadingTwoTextView = findViewById(R.id.tv_heading2);
        mDetailsTwoTextView = findViewById(R.id.tv_details2);

        mHeadingThreeTextView = findViewById(R.id.tv_heading3);
        mDetailsThreeTextView = findViewById(R.id.tv_details3);
        mScaleGestureDetector = new ScaleGestureDetector(this,new ScaleListener());

        // Only the detail views get MyTouchListener, so pinching on a heading does not resize
        // anything.
        mDetailsOneTextView.setOnTouchListener(new MyTouchListener());
        mDetailsTwoTextView.setOnTouchListener(new MyTouchListener());
        mDetailsThreeTextView.setOnTouchListener(new MyTouchListener());
        // A fresh DataSrc is built on each creation, loading all sixteen stories to read one of
        // them.
        dataSrc = new DataSrc(this);

        // This must come after the views are looked up, because setDataToField writes straight
        // into them.
        mCurrentStory = dataSrc.getStory(mIndex);
        setDataToField(mCurrentStory);

        TextView btnBack = findViewById(R.id.btn_details_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Registered after mCurrentStory is set, because the share callbacks read its titles when
        // the share item is tapped.
        setSelectedTextViewCopyAndShare();


        mAdView = findViewById(R.id.adViewDetails);
        mAdView.loadAd(adRequest);

       // get full screen ad count from shared pref.
        sharedPref = getPreferences(MODE_PRIVATE);
        editor = sharedPref.edit();
        // The counter defaults to 1 when the key is absent, so the very first opening counts as
        // opening 1.
        int fullScreenAdCount = sharedPref.getInt(AD_TIME_COUNT_KEY,1);

        // Openings 1 to 12 read the values 1 to 12 in turn. Openings 4 and 8 store 5 and 9 and
        // request an interstitial. Opening 12 resets the value to 1 and requests a rewarded video.
        // Every other opening just stores value + 1, so the cycle repeats every twelve openings.
        if (fullScreenAdCount == 4 || fullScreenAdCount == 8){
            fullScreenAdCount++;
            editor.putInt(AD_TIME_COUNT_KEY,fullScreenAdCount);
            editor.commit();
            // full screen ad here
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
            mInterstitialAd.loadAd(new AdRequest.Builder().build());

            // Set the AdListener.
            mInterstitialAd.setAdListener(new AdListener()  {
                public void onAdLoaded() {
                    super.onAdLoaded();
                    showInterstitial();
                }
            });
        }else if (fullScreenAdCount == 12){
            // The reset is saved before the video is requested, so the counter restarts at 1
            // whether or not the video loads.
            editor.putInt(AD_TIME_COUNT_KEY,1);
            editor.commit();
            loadRewardedVideoAd();
        }else {
            // The pre-increment stores the new value; for example, a read of 6 writes 7.
            editor.putInt(AD_TIME_COUNT_KEY,++fullScreenAdCount);
            editor.commit();
        }

    }
    /**
     * Reached only from the interstitial's onAdLoaded callback; the isLoaded check guards the show
     * call.
     */
    private void showInterstitial() {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Only starts the request; the video is shown later from onRewardedVideoAdLoaded.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }

    @Override
    public void onPause() {
        // Both ads are paused along with the activity. onResume and onDestroy below mirror this
        // for the same two objects.
        mRewardedVideoAd.pause(this);
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        mRewardedVideoAd.resume(this);
        super.onResume();

        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the rewarded ad bound to this activity context before the activity itself is
        // torn down.
        mRewardedVideoAd.destroy(this);
        // Destroy the AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each section is filled only when both its heading and its details are non-null; otherwise
     * its views keep the text the layout gave them. A heading is wrapped in a SpannableString with
     * one UnderlineSpan from 0 to its length, so the whole heading is underlined. Details are set
     * as plain text.
     */
    private void setDataToField(StoryModel currentStory){
        String title1 = currentStory.getTitle1();
        String title2 = currentStory.getTitle2();
        String title3  = currentStory.getTitle3();

        String details1 = currentStory.getDetails1();
        String details2 = currentStory.getDetails2();
        String details3 = currentStory.getDetails3();

        if (title1!=null&&details1!=null){
            SpannableString spannableString = new SpannableString(title1);
            spannableString.setSpan(new UnderlineSpan(),0,spannableString.length(),0);
            mHeadingOneTextView.setText(spannableString);
            mDetailsOneTextView.setText(details1);
        }

        if (title2!=null&&details2!=null){
            SpannableString spannableString = new SpannableString(title2);
            spannableString.setSpan(new UnderlineSpan(),0,spannableString.length(),0);
            mHeadingTwoTextView.setText(spannableString);
            mDetailsTwoTextView.setText(details2);
        }

        if (title3!=null&&details3!=null){
            SpannableString spannableString = new SpannableString(title3);
            spannableString.setSpan(new UnderlineSpan(),0,spannableString.length(),0);
            mHeadingThreeTextView.setText(spannableString);
            mDetailsThreeTextView.setText(details3);
        }
    }

    /**
     * Scales from the first detail view's current pixel size and applies the result to all three
     * detail views, which keeps them equal. For example, 40 px with a scale factor of 1.1 gives 44
     * px for the details and 50 px for the headings, since after each step the headings are set 6
     * px larger. Returning true tells the detector the factor was consumed, so the next factor is
     * measured from this step.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float textSize = mDetailsOneTextView.getTextSize() * detector.getScaleFactor();
            mDetailsOneTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            mDetailsTwoTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            mDetailsThreeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

            textSize = textSize+6f;
            mHeadingOneTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            mHeadingTwoTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            mHeadingThreeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

            return true;
        }
    }

    /**
     * Single-finger touches return false right away and go to the TextView's own handling, such as
     * selection and scrolling. With two or more pointers, down and move events ask the parent not
     * to intercept, so a scrolling container does not take the pinch, and are fed to the shared
     * detector. An up event releases that request. False is returned in every case, so the
     * TextView still receives the event.
     */
    private class MyTouchListener implements View.OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int pointerCount = event.getPointerCount();
            if (pointerCount==1){
               return false;
            }
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    mScaleGestureDetector.onTouchEvent(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    mScaleGestureDetector.onTouchEvent(event);
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }

            return false;
        }
    }

    /**
     * Called after the request from loadRewardedVideoAd succeeds. The video is shown at once, with
     * the isLoaded check as a guard.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();

        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * A failed load is ignored. The counter was already reset to 1 in onCreate, so no new request
     * happens until the cycle reaches 12 again.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Each detail view gets its own callback, which replaces the text selection menu with
     * R.menu.menu and binds the share item to that view and its section title. onPrepareActionMode
     * returns false because the menu needs no update after it is created.
     */
    private void setSelectedTextViewCopyAndShare(){
        mDetailsOneTextView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                MenuInflater menuInflater = actionMode.getMenuInflater();
                menuInflater.inflate(R.menu.menu,menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                // Only menu_share is handled. Returning false for any other item leaves it to
                // default processing.
                int itemId = menuItem.getItemId();
                if (itemId==R.id.menu_share){
                    textSharePerform(mDetailsOneTextView,mCurrentStory.getTitle1());
                    // Finishing the mode closes the selection toolbar once the chooser has been
                    // launched.
                    actionMode.finish();
                    return true;
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {

            }
        });

        mDetailsTwoTextView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                MenuInflater menuInflater = actionMode.getMenuInflater();
                menuInflater.inflate(R.menu.menu,menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                if (itemId==R.id.menu_share){
                    // Same handling as the first section, applied to the second detail view and
                    // title.
                    textSharePerform(mDetailsTwoTextView,mCurrentStory.getTitle2());
                    actionMode.finish();
                    return true;
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {

            }
        });

        mDetailsThreeTextView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                MenuInflater menuInflater = actionMode.getMenuInflater();
                menuInflater.inflate(R.menu.menu,menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                if (itemId==R.id.menu_share){
                    // Same handling again, for the third detail view and title.
                    textSharePerform(mDetailsThreeTextView,mCurrentStory.getTitle3());
                    actionMode.finish();
                    return true;
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {

            }
        });
    }

    /**
     * Shares the whole text by default. When the view has focus, the selection bounds are ordered
     * with min and max and any negative bound is raised to 0. For example, a selection reported as
     * 12 to 5 shares characters 5 to 12, and bounds of -1 and 8 share characters 0 to 8.
     */
    private void textSharePerform(TextView textViewShare,String heading){
        int startSelection = 0;
        int endSelection = textViewShare.getText().length();
        if (textViewShare.isFocused()){
            int selectionStart = textViewShare.getSelectionStart();
            int selectionEnd = textViewShare.getSelectionEnd();
            startSelection=Math.max(0,Math.min(selectionStart,selectionEnd));
            endSelection=Math.max(0,Math.max(selectionStart,selectionEnd));
        }
        CharSequence charSequence = textViewShare.getText().subSequence(startSelection,endSelection);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT,charSequence.toString());
        intent.setType("text/plain");
        // Wraps the ACTION_SEND intent in a chooser so the user picks the target app each time.
        startActivity(Intent.createChooser(intent,"Share your story"));

    }


}
