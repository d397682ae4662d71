/*
 * Checks, with the app's real string resources under Robolectric, that DataSrc holds sixteen
 * stories. It checks that story index i reads the resources numbered i + 1, and that getStory
 * rejects indexes just outside 0 to 15.
 */
package valrodex.org.internetpackageairtel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataSrcTest {

    @Test
    public void givesSixteenStoriesInResourceOrderAndThrowsOutsideThem() {
        Context context = RuntimeEnvironment.getApplication();
        DataSrc dataSrc = new DataSrc(context);

        assertEquals(16, dataSrc.count());
        assertEquals(16, dataSrc.getStoryList().size());
        assertEquals(context.getString(R.string.main_title1), dataSrc.getStory(0).getMainTitle());
        // Index 6 is the seventh story, so its title, second heading and third description must
        // come from the item7 resources.
        StoryModel seventh = dataSrc.getStory(6);
        assertEquals(context.getString(R.string.main_title7), seventh.getMainTitle());
        assertEquals(context.getString(R.string.item7_heading2), seventh.getTitle2());
        assertEquals(context.getString(R.string.item7_description3), seventh.getDetails3());
        assertEquals(context.getString(R.string.main_title16), dataSrc.getStory(15).getMainTitle());

        // Both neighbours of the valid range, -1 and 16, must throw.
        assertThrows(IndexOutOfBoundsException.class, () -> dataSrc.getStory(-1));
        assertThrows(IndexOutOfBoundsException.class, () -> dataSrc.getStory(16));
    }
}
