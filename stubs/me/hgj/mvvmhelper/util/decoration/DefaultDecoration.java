// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): coloured dividers of a given size between a list's items.
package me.hgj.mvvmhelper.util.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private int size = 1;
    private DividerOrientation orientation = DividerOrientation.VERTICAL;
    /** Also puts a divider before the first item. */
    public boolean startVisible;

    /**
     * The context is ignored in this stub, unlike the library, which keeps it to resolve colour
     * resources and dp sizes.
     */
    public DefaultDecoration(Context context) {
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    /** The divider's thickness in pixels. */
    public void setDivider(int size) {
        this.size = size;
    }

    public void setSize(int size) {
        setDivider(size);
    }

    public DividerOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(DividerOrientation orientation) {
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int before = position == 0 && startVisible ? size : 0;
        int after = position < state.getItemCount() - 1 ? size : 0;
        if (orientation == DividerOrientation.VERTICAL) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            if (orientation == DividerOrientation.VERTICAL) {
                canvas.drawRect(child.getLeft(), child.getTop() - offsets.top, child.getRight(), child.getTop(), paint);
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + offsets.bottom, paint);
            } else {
                canvas.drawRect(child.getLeft() - offsets.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right, child.getBottom(), paint);
            }
        }
    }
}
