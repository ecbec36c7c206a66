/*
 * Keeps two parallel lists, fragments and their titles, that are only extended together through
 * addTitlesAndFragments. The pager gets its pages and page count from the fragment list and each
 * tab title from the title list at the same index.
 */
package com.torvira.youe.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages of fragments with a tab title each, for a TabLayout over a ViewPager.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Index i holds the title of fragment i. If this list is shorter than fragments, getPageTitle
     * throws IndexOutOfBoundsException.
     */
    private final List<String> titles = new ArrayList<>();

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addTitlesAndFragments(String[] titles, List<? extends Fragment> fragments) {
        addTitlesAndFragments(Arrays.asList(titles), fragments);
    }

    protected void addTitlesAndFragments(List<String> titles, List<? extends Fragment> fragments) {
        // Appends instead of replacing, so calling this twice with the same lists doubles the
        // pages.
        this.titles.addAll(titles);
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for this position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
