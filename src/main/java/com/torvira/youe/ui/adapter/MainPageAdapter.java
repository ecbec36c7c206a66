package com.torvira.youe.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of the confirm screen: fragments with their tab titles (titles as a list).
 */
public class MainPageAdapter extends MyFragmentPagerAdapter {

    public MainPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<? extends Fragment> fragments, List<String> titles) {
        addTitlesAndFragments(titles, fragments);
    }
}
