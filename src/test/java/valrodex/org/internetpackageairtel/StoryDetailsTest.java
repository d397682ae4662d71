/*
 * Exercises StoryDetails under Robolectric in five tests: the chosen story's texts, the back
 * control, pinch zoom on the detail text, sharing from the selection menu, and the stored opening
 * counter that decides which full-screen ad appears. Helpers open the screen with or without the
 * STORY_INDEX extra and build two-finger touch events. They also drive the share action and run a
 * whole lifecycle while collecting what the ad classes log under the tag "Ads".
 */
package valrodex.org.internetpackageairtel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoryDetailsTest {

    /**
     * Passing null leaves STORY_INDEX off the Intent entirely, which is how the first-story
     * fallback is tested. setup() takes the activity through create to resume before it is
     * returned.
     */
    private static StoryDetails open(Integer storyIndex) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryDetails.class);
        if (storyIndex != null) {
            intent.putExtra("STORY_INDEX", storyIndex);
        }
        return Robolectric.buildActivity(StoryDetails.class, intent).setup().get();
    }

    private static TextView view(StoryDetails activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void showsThePickedStoryUnderlinedAndTheFirstWithNoExtra() {
        // Index 4 is the fifth story, so every text must match the item5 resources.
        StoryDetails activity = open(4);
        int[] headings = {R.id.tv_heading1, R.id.tv_heading2, R.id.tv_heading3};
        int[] details = {R.id.tv_details1, R.id.tv_details2, R.id.tv_details3};
        int[] headingTexts = {R.string.item5_heading1, R.string.item5_heading2, R.string.item5_heading3};
        int[] detailTexts = {R.string.item5_description1, R.string.item5_description2, R.string.item5_description3};
        for (int k = 0; k < 3; k++) {
            CharSequence heading = view(activity, headings[k]).getText();
            assertEquals(activity.getString(headingTexts[k]), heading.toString());
            // Each heading must carry exactly one UnderlineSpan, and it must reach the last
            // character; where the span starts is not checked.
            UnderlineSpan[] underlines = ((Spanned) heading).getSpans(0, heading.length(), UnderlineSpan.class);
            assertEquals(1, underlines.length);
            assertEquals(heading.length(), ((Spanned) heading).getSpanEnd(underlines[0]));
            assertEquals(activity.getString(detailTexts[k]), view(activity, details[k]).getText().toString());
        }
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // With no extra at all, the screen must read the item1 resources, that is story 0.
        StoryDetails first = open(null);
        assertEquals(first.getString(R.string.item1_heading1), view(first, R.id.tv_heading1).getText().toString());
        assertEquals(first.getString(R.string.item1_description3), view(first, R.id.tv_details3).getText().toString());
    }

    @Test
    public void backControlClosesTheScreen() {
        StoryDetails activity = open(0);
        view(activity, R.id.btn_details_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds a two-pointer event with both fingers at y = 500, centred on x = 1000 and span pixels
     * apart: for span 400 they sit at 800 and 1200.
     */
    private static MotionEvent twoFingers(long downTime, int action, float span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int p = 0; p < 2; p++) {
            properties[p] = new MotionEvent.PointerProperties();
            properties[p].id = p;
            properties[p].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[p] = new MotionEvent.PointerCoords();
            coords[p].x = 1000 + (p == 0 ? -span / 2 : span / 2);
            coords[p].y = 500;
        }
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 2, properties, coords,
                0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void pinchOnADetailViewScalesDetailsAndHeadings() {
        StoryDetails activity = open(0);
        // The gesture goes to the second detail view only, yet all three details and all three
        // headings must change.
        TextView detailsTwo = view(activity, R.id.tv_details2);
        float before = view(activity, R.id.tv_details1).getTextSize();
        long downTime = SystemClock.uptimeMillis();

        detailsTwo.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 1000, 500, 0));
        // Pointer index 1 is shifted into the action bits, so the event reads as the second finger
        // going down and starts the two-finger gesture at a span of 400.
        detailsTwo.dispatchTouchEvent(twoFingers(downTime, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400));
        detailsTwo.dispatchTouchEvent(twoFingers(downTime, MotionEvent.ACTION_MOVE, 400));
        // Moving from a span of 400 to 600 is a ratio of 600 / 400 = 1.5, the factor expected
        // below.
        detailsTwo.dispatchTouchEvent(twoFingers(downTime, MotionEvent.ACTION_MOVE, 600));

        float expected = before * 1.5f;
        for (int id : new int[]{R.id.tv_details1, R.id.tv_details2, R.id.tv_details3}) {
            assertEquals(expected, view(activity, id).getTextSize(), 0.01f);
        }
        for (int id : new int[]{R.id.tv_heading1, R.id.tv_heading2, R.id.tv_heading3}) {
            // Headings must end 6 pixels above the scaled detail size: details starting at 30 px
            // would become 45 px and headings 51 px.
            assertEquals(expected + 6f, view(activity, id).getTextSize(), 0.01f);
        }
    }

    /**
     * Opens the floating selection menu through the view's own custom callback, presses its share
     * item and unwraps the chooser to return the shared text. It fails if the item is absent or
     * the click is not consumed.
     */
    private static String shareFrom(StoryDetails activity, TextView detailView) {
        ActionMode.Callback callback = detailView.getCustomSelectionActionModeCallback();
        ActionMode mode = detailView.startActionMode(callback, ActionMode.TYPE_FLOATING);
        MenuItem share = mode.getMenu().findItem(R.id.menu_share);
        assertNotNull(share);
        assertTrue(callback.onActionItemClicked(mode, share));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share your story", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareSendsTheSelectionOrTheWholeUnfocusedText() {
        StoryDetails activity = open(0);
        TextView detailsOne = view(activity, R.id.tv_details1);
        TextView detailsTwo = view(activity, R.id.tv_details2);

        // An unfocused view with no selection must share its whole description.
        assertEquals(activity.getString(R.string.item1_description2), shareFrom(activity, detailsTwo));

        assertTrue(detailsOne.requestFocus());
        Selection.setSelection((Spannable) detailsOne.getText(), 9);
        // The selection is set backwards, anchored at 9 and extended to 3, yet the expected text
        // is characters 3 to 8. The share must therefore take the lower bound as its start.
        Selection.extendSelection((Spannable) detailsOne.getText(), 3);
        assertEquals(activity.getString(R.string.item1_description1).substring(3, 9), shareFrom(activity, detailsOne));
    }

    /** Opens StoryDetails with the counter stored at storedCount (null: nothing stored) and returns what the ads logged. */
    private static List<String> openWithCounter(Integer storedCount, int expectedStored) {
        // The preferences file is named after the StoryDetails class. Clearing it gives the
        // no-count case; otherwise commit writes the count synchronously, before the activity is
        // built.
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences(StoryDetails.class.getSimpleName(), Context.MODE_PRIVATE);
        if (storedCount == null) {
            preferences.edit().clear().commit();
        } else {
            preferences.edit().putInt(StoryDetails.AD_TIME_COUNT_KEY, storedCount).commit();
        }
        // Drops log entries from earlier openings in the same test, so only this opening's lines
        // are returned.
        ShadowLog.clear();
        ActivityController<StoryDetails> controller = Robolectric.buildActivity(StoryDetails.class).setup();
        // loadAd on InterstitialAd and RewardedVideoAd only posts to the main looper. Idling runs
        // those posts so their loaded callbacks fire before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The extra pause and resume, then destroy, add the banner's paused, resumed and destroyed
        // lines after the loaded and resumed lines that setup produced.
        controller.pause().resume().destroy();

        assertEquals(expectedStored, preferences.getInt(StoryDetails.AD_TIME_COUNT_KEY, -1));
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            logged.add(item.msg);
        }
        return logged;
    }

    @Test
    public void counterPicksTheFullScreenAdOfEachOpening() {
        String unitId = RuntimeEnvironment.getApplication().getString(R.string.interstitial_full_screen);

        // With nothing stored, the counter ends at 2 and only the banner logs; the exact list also
        // fixes the lifecycle order.
        List<String> logged = openWithCounter(null, 2);
        assertEquals(List.of("banner loaded", "banner resumed", "banner paused", "banner resumed", "banner destroyed"), logged);

        // A stored 3 becomes 4, with no full-screen ad of either kind.
        logged = openWithCounter(3, 4);
        assertFalse(logged.toString().contains("interstitial"));
        assertFalse(logged.toString().contains("rewarded"));

        // A stored 4 becomes 5, and the interstitial for the interstitial_full_screen unit is both
        // loaded and shown, with no rewarded video.
        logged = openWithCounter(4, 5);
        assertTrue(logged.contains("interstitial loaded: " + unitId));
        assertTrue(logged.contains("interstitial shown: " + unitId));
        assertFalse(logged.toString().contains("rewarded"));

        // A stored 12 comes back as 1, and the rewarded video is shown instead of the
        // interstitial.
        logged = openWithCounter(12, 1);
        assertTrue(logged.contains("rewarded video shown: YOUR_REWARDED_AD_UNIT_ID"));
        assertFalse(logged.toString().contains("interstitial"));
    }
}
