/*
 * Pages a caller-supplied list of fragments through a FragmentStatePagerAdapter, taking the page
 * count and each page from fragmentList and the tab titles from titleList.
 */
package com.welretra.wuhan.brushquestions.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
    
    private final FragmentManager fm;
    private List<? extends Fragment> fragmentList;
    private List<String> titleList;
    
    public int getCount() {
        return this.fragmentList.size();
    }
    
    @NotNull
    public Fragment getItem(int position) {
        return this.fragmentList.get(position);
    }
    
    @NotNull
    public String getPageTitle(int position) {
        // An empty titleList gives every page an empty title; otherwise titleList is indexed by
        // position, so it must hold at least as many titles as there are fragments.
        return this.titleList.isEmpty() ? "" : this.titleList.get(position);
    }
    
    public MyFragmentPagerAdapter(@NotNull FragmentManager fm, @NotNull List<? extends Fragment> fragmentList, @NotNull List<String> titleList) {
        super(fm);
        this.fm = fm;
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }
}
