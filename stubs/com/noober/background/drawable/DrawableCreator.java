// Stand-in for BackgroundLibrary's DrawableCreator: builds a rounded, stroked, filled GradientDrawable.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    public static class Builder {

        private final GradientDrawable drawable = new GradientDrawable();
        private float strokeWidth;
        private int strokeColor;

        public Builder setCornersRadius(float cornersRadius) {
            drawable.setCornerRadius(cornersRadius);
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setSolidColor(int solidColor) {
            drawable.setColor(solidColor);
            return this;
        }

        public Drawable build() {
            drawable.setStroke((int) strokeWidth, strokeColor);
            return drawable;
        }
    }
}
