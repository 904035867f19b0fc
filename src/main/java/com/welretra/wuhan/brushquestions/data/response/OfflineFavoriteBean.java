/*
 * Is a list of OfflineFavoriteBeanItem whose Object-typed contains, indexOf, lastIndexOf and
 * remove first test the argument with instanceof and then hand it to a typed overload backed by
 * ArrayList. A null or any other type never reaches the list, so it yields false or -1. size calls
 * getSize, and removeAtIndex calls removeAt; each ends in the matching ArrayList method.
 */
package com.welretra.wuhan.brushquestions.data.response;

import java.util.ArrayList;

public final class OfflineFavoriteBean extends ArrayList<OfflineFavoriteBeanItem> {
    public boolean contains(OfflineFavoriteBeanItem offlineFavoriteBeanItem) {
        return super.contains(offlineFavoriteBeanItem);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof OfflineFavoriteBeanItem) {
            return contains((OfflineFavoriteBeanItem) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(OfflineFavoriteBeanItem offlineFavoriteBeanItem) {
        return super.indexOf(offlineFavoriteBeanItem);
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof OfflineFavoriteBeanItem) {
            return indexOf((OfflineFavoriteBeanItem) obj);
        }
        return -1;
    }

    public int lastIndexOf(OfflineFavoriteBeanItem offlineFavoriteBeanItem) {
        return super.lastIndexOf(offlineFavoriteBeanItem);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof OfflineFavoriteBeanItem) {
            return lastIndexOf((OfflineFavoriteBeanItem) obj);
        }
        return -1;
    }

    public final OfflineFavoriteBeanItem removeAtIndex(int index) {
        return removeAt(index);
    }

    public boolean remove(OfflineFavoriteBeanItem offlineFavoriteBeanItem) {
        return super.remove(offlineFavoriteBeanItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof OfflineFavoriteBeanItem) {
            // Casting selects remove(OfflineFavoriteBeanItem), the more specific overload, so this
            // does not recurse.
            return remove((OfflineFavoriteBeanItem) obj);
        }
        return false;
    }

    /**
     * Out-of-range indexes throw IndexOutOfBoundsException from ArrayList, and the removed item is
     * returned.
     */
    public OfflineFavoriteBeanItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
