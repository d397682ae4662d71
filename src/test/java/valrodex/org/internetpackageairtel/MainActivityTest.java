/*
 * Drives MainActivity under Robolectric. It checks that the list shows the sixteen main titles in
 * resource order, then taps the third row and follows the started Intent into StoryDetails to see
 * that the index arrives.
 */
package valrodex.org.internetpackageairtel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheMainTitlesAndOpensTheTappedStory() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // setContentView put the ListView straight into the content frame, so it is that frame's
        // first child.
        ListView storyList = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        assertEquals(16, storyList.getCount());
        for (int i = 0; i < 16; i++) {
            // Row i shows main_title(i + 1): row 0 holds main_title1 and row 15 holds
            // main_title16.
            int mainTitle = activity.getResources().getIdentifier("main_title" + (i + 1), "string", activity.getPackageName());
            assertEquals(activity.getString(mainTitle), storyList.getItemAtPosition(i));
        }

        shadowOf(storyList).performItemClick(2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryDetails.class.getName(), started.getComponent().getClassName());
        // The -1 default makes a missing extra fail instead of passing as 0.
        assertEquals(2, started.getIntExtra("STORY_INDEX", -1));

        // Position 2 is the third story, so its first heading must be item3_heading1.
        StoryDetails details = Robolectric.buildActivity(StoryDetails.class, started).setup().get();
        assertEquals(activity.getString(R.string.item3_heading1),
                ((TextView) details.findViewById(R.id.tv_heading1)).getText().toString());
    }
}
