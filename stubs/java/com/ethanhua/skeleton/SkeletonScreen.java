/*
 * Stand-in for the Skeleton library's screen (not served by the registries here).
 */
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void hide();
}
