/*
 * Feeds a ViewPager from a list of fragments. Pages and the page count come straight from the
 * list, and item ids come from each fragment instance. Every notify makes the pager re-place all
 * pages, so removing a fragment from the list and then notifying drops its page.
 */
package com.zenreria.app.hzkjag.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 题目页的 ViewPager 适配器。持有调用方的列表本身，页面在列表中原地删除后刷新。
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the visible page is resumed; the other created pages stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    // 删除后所有页面重新定位
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    // 缓存按 fragment 实例区分：按下标的话，删除一页后该下标仍会取回被删的 fragment
    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }
}
