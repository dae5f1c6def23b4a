/*
 * Stand-in for the Skeleton library (not served by the registries here): while shown, a skeleton
 * layout takes the bound view's place in its parent; hide puts the view back. Shimmer (and its colour, angle and
 * duration) is not drawn.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Skeleton {

    public static Builder bind(View view) {
        return new Builder(view);
    }

    public static class Builder implements SkeletonScreen {
        private final View view;
        private int layoutId;
        private View skeleton;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder duration(int duration) {
            return this;
        }

        public Builder color(int colorId) {
            return this;
        }

        public Builder angle(int angle) {
            return this;
        }

        public SkeletonScreen show() {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent == null || skeleton != null) {
                return this;
            }
            skeleton = LayoutInflater.from(view.getContext()).inflate(layoutId, parent, false);
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(skeleton, index, view.getLayoutParams());
            return this;
        }

        @Override
        public void hide() {
            if (skeleton == null) {
                return;
            }
            ViewGroup parent = (ViewGroup) skeleton.getParent();
            int index = parent.indexOfChild(skeleton);
            parent.removeView(skeleton);
            parent.addView(view, index, skeleton.getLayoutParams());
            skeleton = null;
        }
    }
}
