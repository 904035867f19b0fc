/*
 * Supplies three tab pages to a ViewPager2: position 0 is home, 1 is BQ and 2 is mine. All three
 * fragments are built once in the constructor and kept in a SparseArray keyed by position.
 */
package com.welretra.wuhan.brushquestions.ui.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welretra.wuhan.brushquestions.ui.fragment.BQFragment;
import com.welretra.wuhan.brushquestions.ui.fragment.HomeFragment;
import com.welretra.wuhan.brushquestions.ui.fragment.MineFragment;

import org.jetbrains.annotations.NotNull;

public final class MainAdapter extends FragmentStateAdapter {

    private final SparseArray<Fragment> fragments;

    public static final int PAGE_ONE = 0;
    public static final int PAGE_TWO = 1;
    public static final int PAGE_THREE = 2;

    public MainAdapter(@NotNull FragmentActivity fa) {
        super(fa);
        fragments = new SparseArray<>();
        // Keys must stay 0 to size-1, since getItemCount returns the map size and createFragment
        // looks positions up directly.
        fragments.put(PAGE_ONE , new HomeFragment());
        fragments.put(PAGE_TWO , new BQFragment());
        fragments.put(PAGE_THREE, new MineFragment());
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NotNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the same stored instance for a position on every call rather than building a new
        // one.
        return fragments.get(position);
    }
}
