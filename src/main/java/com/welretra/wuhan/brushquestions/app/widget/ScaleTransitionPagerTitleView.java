/*
 * Extends the colour-transition pager title so the title also scales linearly between minScale and
 * full size as it enters or leaves; the indicator drives onEnter and onLeave with a fraction from
 * 0 to 1.
 */
package com.welretra.wuhan.brushquestions.app.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public final class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float minScale = 0.7F;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public final float getMinScale() {
        return this.minScale;
    }

    /**
     * Takes effect at the next onEnter or onLeave callback.
     */
    public final void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Grows from minScale at 0 to 1.0 at 1; with the default 0.7, an enterPercent of 0.5 gives
        // 0.85.
        this.setScaleX(this.minScale + (1.0F - this.minScale) * enterPercent);
        this.setScaleY(this.minScale + (1.0F - this.minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirrors onEnter: 1.0 shrinks to minScale, so a leavePercent of 0.5 gives 1 - 0.3 * 0.5 =
        // 0.85.
        this.setScaleX(1.0F + (this.minScale - 1.0F) * leavePercent);
        this.setScaleY(1.0F + (this.minScale - 1.0F) * leavePercent);
    }


}
