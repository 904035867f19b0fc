/*
 * Wraps an ArrayList of OfflineAnswerBeanItem so that each Object-typed query or removal checks
 * the argument's type first and then forwards to a typed overload that calls the ArrayList method.
 * Arguments of any other type, null included, give false or -1 without reaching the list, even if
 * the list holds a null. size goes through getSize, and removeAtIndex through removeAt; both end
 * in the ArrayList methods.
 */
package com.welretra.wuhan.brushquestions.data.response;

import java.util.ArrayList;

public final class OfflineAnswerBean extends ArrayList<OfflineAnswerBeanItem> {
    public boolean contains(OfflineAnswerBeanItem offlineAnswerBeanItem) {
        return super.contains(offlineAnswerBeanItem);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof OfflineAnswerBeanItem) {
            // The cast makes this call pick the typed overload instead of calling this method
            // again.
            return contains((OfflineAnswerBeanItem) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(OfflineAnswerBeanItem offlineAnswerBeanItem) {
        return super.indexOf(offlineAnswerBeanItem);
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof OfflineAnswerBeanItem) {
            return indexOf((OfflineAnswerBeanItem) obj);
        }
        return -1;
    }

    public int lastIndexOf(OfflineAnswerBeanItem offlineAnswerBeanItem) {
        return super.lastIndexOf(offlineAnswerBeanItem);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof OfflineAnswerBeanItem) {
            return lastIndexOf((OfflineAnswerBeanItem) obj);
        }
        return -1;
    }

    public final OfflineAnswerBeanItem removeAtIndex(int index) {
        return removeAt(index);
    }

    public boolean remove(OfflineAnswerBeanItem offlineAnswerBeanItem) {
        return super.remove(offlineAnswerBeanItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof OfflineAnswerBeanItem) {
            return remove((OfflineAnswerBeanItem) obj);
        }
        return false;
    }

    /**
     * Throws IndexOutOfBoundsException from ArrayList when index is outside 0 to size minus one;
     * otherwise later items shift down by one.
     */
    public OfflineAnswerBeanItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
