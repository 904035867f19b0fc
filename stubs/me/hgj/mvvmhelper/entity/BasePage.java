// Stand-in for MvvmHelper's paging base (me.hgj.mvvmhelper, not served): the page of a paged list.
package me.hgj.mvvmhelper.entity;

import java.util.ArrayList;

public abstract class BasePage<T> {
    public abstract ArrayList<T> getPageData();

    public abstract boolean isRefresh();

    public abstract boolean isEmpty();

    public abstract boolean hasMore();
}
