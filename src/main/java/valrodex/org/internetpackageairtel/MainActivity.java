/*
 * Builds a list of story titles in onCreate, makes it the whole content view, and turns a tap on a
 * row into a StoryDetails launch. Row positions match story indexes only because titles are
 * appended in the order getStoryList returns them.
 */
package valrodex.org.internetpackageairtel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher screen: lists every story's main title in DataSrc's order. Tapping one opens
 * StoryDetails with STORY_INDEX set to its position.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<String> mainTitles = new ArrayList<>();
        for (StoryModel story : new DataSrc(this).getStoryList()) {
            mainTitles.add(story.getMainTitle());
        }

        ListView storyListView = new ListView(this);
        storyListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mainTitles));
        storyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, StoryDetails.class);
                // Position is zero-based, so the first row sends 0.
                intent.putExtra("STORY_INDEX", position);
                startActivity(intent);
            }
        });
        // The ListView is made in code with no layout, so it becomes the only child of the content
        // frame.
        setContentView(storyListView);
    }
}
