/*
 * Builds a fixed, in-memory catalogue of sixteen stories. Each story is a StoryModel assembled
 * from seven string resources: a main title and three heading/description pairs. All entries are
 * created eagerly in the constructor through addAllStory, so the Context passed in must already be
 * able to resolve resources at that point. List position i holds the resources numbered i + 1,
 * which is how a caller such as StoryDetails turns its STORY_INDEX extra into content with
 * getStory. count and getStoryList expose the same backing list, so any change made through the
 * returned list is seen by the other accessors.
 */
package valrodex.org.internetpackageairtel;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DataSrc {
    /**
     * Filled once by addAllStory and never cleared here. Its order defines the index every caller
     * uses, with position 0 holding the resources numbered 1.
     */
    private List<StoryModel> mStoryList;
    /**
     * Used only to look up strings while the list is built. The strings are resolved once, against
     * the context's configuration at construction time, and are not refreshed later.
     */
    private Context mContext;


    /**
     * The list must be allocated before addAllStory is called, since addAllStory appends to it and
     * would otherwise hit a null field.
     */
    public  DataSrc(Context context){
        this.mContext = context;
        mStoryList = new ArrayList<>();
        addAllStory();
    }

    /**
     * Delegates straight to ArrayList.get, so an index outside 0 to count() - 1 throws
     * IndexOutOfBoundsException. With the sixteen entries built here the valid indexes are 0
     * through 15; for example, index 2 returns the story built from main_title3 and the item3
     * resources.
     */
    public StoryModel getStory(int index){
        return mStoryList.get(index);
    }

    /**
     * Returns 16 after construction, since addAllStory adds exactly sixteen entries and nothing in
     * this class removes any.
     */
    public int count(){
        return mStoryList.size();
    }

    /**
     * Hands out the backing list itself rather than a copy, so adding or removing through it
     * changes what getStory and count report.
     */
    public List<StoryModel> getStoryList() {
        return mStoryList;
    }

    /**
     * Every entry uses the seven-argument StoryModel constructor, so all three heading/description
     * pairs are populated. Arguments go in the order main title, then heading and description for
     * sections one, two and three.
     */
    private void addAllStory(){
        // First entry, index 0: main_title1 with item1_heading1 to 3 and item1_description1 to 3.
        mStoryList.add(new StoryModel(mContext.getString(R.string.main_title1),mContext.getString(R.string.item1_heading1),
                mContext.getString(R.string.item1_description1),mContext.getString(R.string.item1_heading2),
                mContext.getString(R.string.item1_description2),mContext.getString(R.string.item1_heading3),
                mContext.getString(R.string.item1_description3)));

        mStoryList.add(new StoryModel(mContext.getString(R.string.main_title2),mContext.getString(R.string.item2_heading1),
                mContext.getString(R.string.item2_description1),mContext.getString(R.string.item2_heading2),
                mContext.getString(R.string.item2_description2),mContext.getString(R.string.item2_heading3),
                mContext.getString(R.string.item2_description3)));

        mStoryList.add(new StoryModel(mContext.getString(R.string.main_title3),mContext.getString(R.string.item3_heading1),
                mContext.getString(R.string.item3_description1),mContext.getString(R.string.item3_heading2),
                mContext.getString(R.string.item3_description2),mContext.getString(R.string.item3_heading3),
                mContext.getString(R.string.item3_description3)));

        mStoryList.add(new StoryModel(mContext.getString(R.string.main_title4),mContext.getString(R.string.item4_heading1),
                mContext.getString(R.string.item4_description1),mContext.getString(R.string.item4_heading2),
                mContext.getString(R.string.item4_description2),mContext.getString(R.string.item4_heading3),
                mContext.getString(R.string.item4_description3)));

        mStoryList.add(new StoryModel(mContext.getString(R.string.main_title5),mContext.getString(R.string.item5_heading1),
                mContext.getString(R.string.item5_description1),mContext.getString(R.string.item5_heading2),
                mContext.getString(R.string.item5_description2),mContext.getString(R.string.item5_heading3),
                mContext.getString(R.string.item5_description3)));

        mStoryList.add(new StoryModel(mContext.getString(R.string.main_title6),mContext.getString(R.string.item6_heading1),
                mContext.getString(R.string.item6_description1),mContext.getString(R.string.item6_heading2),
                mContext.getString(R.string.item6_description2),mContext.getString(R.string.item6_heading3),
                mContext.getString(R.string.item6_description3)));

        mStoryList.add(new StoryModel(mContext.getString(R.string.main_title7),mContext.getString(R.string.item7_heading1),
                mContext.getString(R.string.item7_description1),mContext.getString(R.string.item7_heading2),
                mContext.getString(R.string.item7_description2),mContext.getString(R.string.item7_heading3),
                mContext.getString(R.string.item7_description3)));

        mStoryList.add(new StoryModel(mContext.getString(R.string.main_title8),mContext.getString(R.string.item8_heading1),
                mContext.getString(R.string.item8_description1),mContext.getString(R.string.item8_heading2),
                mContext.getString(R.string.item8_description2),mContext.getString(R.string.item8_heading3),
                mContext.getString(R.string.item8_description3)));

        mStoryList.add(new StoryModel(mContext.getString(R.string.main_title9),mContext.getString(R.string.item9_heading1),
                mContext.getString(R.string.item9_description1),mContext.getString(R.string.item9_heading2),
                mContext.getString(R.string.item9_description2),mContext.getString(R.string.item9_heading3),
                mContext.getString(R.string.item9_description3)));

        mStoryList.add(new StoryModel(mContext.getString(R.string.main_title10),mContext.getString(R.string.item10_heading1),
                mContext.getString(R.string.item10_description1),mContext.getString(R.string.item10_heading2),
                mContext.getString(R.string.item10_description2),mContext.getString(R.string.item10_heading3),
                mContext.getString(R.string.item10_description3)));

        mStoryList.add(new StoryModel(mContext.getString(R.string.main_title11),mContext.getString(R.string.item11_heading1),
                mContext.getString(R.string.item11_description1),mContext.getString(R.string.item11_heading2),
                mContext.getString(R.string.item11_description2),mContext.getString(R.string.item11_heading3),
                mContext.getString(R.string.item11_description3)));

        mStoryList.add(new StoryModel(mContext.getString(R.string.main_title12),mContext.getString(R.string.item12_heading1),
                mContext.getString(R.string.item12_description1),mContext.getString(R.string.item12_heading2),
                mContext.getString(R.string.item12_description2),mContext.getString(R.string.item12_heading3),
                mContext.getString(R.string.item12_description3)));

        mStoryList.add(new StoryModel(mContext.getString(R.string.main_title13),mContext.getString(R.string.item13_heading1),
                mContext.getString(R.string.item13_description1),mContext.getString(R.string.item13_heading2),
                mContext.getString(R.string.item13_description2),mContext.getString(R.string.item13_heading3),
                mContext.getString(R.string.item13_description3)));

        mStoryList.add(new StoryModel(mContext.getString(R.string.main_title14),mContext.getString(R.string.item14_heading1),
                mContext.getString(R.string.item14_description1),mContext.getString(R.string.item14_heading2),
                mContext.getString(R.string.item14_description2),mContext.getString(R.string.item14_heading3),
                mContext.getString(R.string.item14_description3)));

        mStoryList.add(new StoryModel(mContext.getString(R.string.main_title15),mContext.getString(R.string.item15_heading1),
                mContext.getString(R.string.item15_description1),mContext.getString(R.string.item15_heading2),
                mContext.getString(R.string.item15_description2),mContext.getString(R.string.item15_heading3),
                mContext.getString(R.string.item15_description3)));

        // Last entry, index 15 and therefore count() - 1: main_title16 with the item16 resources.
        // A story appended after it would take index 16.
        mStoryList.add(new StoryModel(mContext.getString(R.string.main_title16),mContext.getString(R.string.item16_heading1),
                mContext.getString(R.string.item16_description1),mContext.getString(R.string.item16_heading2),
                mContext.getString(R.string.item16_description2),mContext.getString(R.string.item16_heading3),
                mContext.getString(R.string.item16_description3)));
    }
}
