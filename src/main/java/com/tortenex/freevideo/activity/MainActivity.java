package com.tortenex.freevideo.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.tortenex.freevideo.R;
import com.tortenex.freevideo.ads.AdManager;
import com.tortenex.freevideo.fragment.VideoFoldersFragment;
import com.tortenex.freevideo.fragment.VideoLibraryFragment;

/**
 * Launcher screen: loads the ad config, then shows the Videos and Folders tabs. Both fragments
 * sit in one container; a tab shows its own and hides the other.
 */
public class MainActivity extends AppCompatActivity {
    private static final String VIDEOS = "videos";
    private static final String FOLDERS = "folders";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores both fragments; until they exist, the
        // config is fetched first.
        Fragment videos = getSupportFragmentManager().findFragmentByTag(VIDEOS);
        if (videos != null) {
            setUpTabs(videos.isHidden() ? 1 : 0);
            return;
        }
        new AdManager(this).fetchAdConfig(this, isLoaded -> {
            Fragment folders = new VideoFoldersFragment();
            // A config that arrives after this activity was destroyed is dropped here; the
            // recreated one fetches it again.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new VideoLibraryFragment(), VIDEOS)
                    .add(R.id.container, folders, FOLDERS)
                    .hide(folders)
                    .commitAllowingStateLoss();
            setUpTabs(0);
        });
    }

    private void setUpTabs(int selected) {
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText("Videos"), selected == 0);
        tabs.addTab(tabs.newTab().setText("Folders"), selected == 1);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentManager manager = getSupportFragmentManager();
                Fragment shown = manager.findFragmentByTag(tab.getPosition() == 0 ? VIDEOS : FOLDERS);
                Fragment hidden = manager.findFragmentByTag(tab.getPosition() == 0 ? FOLDERS : VIDEOS);
                manager.beginTransaction().show(shown).hide(hidden).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
