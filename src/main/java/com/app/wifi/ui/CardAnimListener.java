/*
 * The constructor only stores what the caller hands over; all the work happens when the shrink
 * animation ends. At that point the splash view is detached and reset, the ad fills
 * clickEyeContainer, and that container is added to the root of parent at the manager's click-eye
 * size and moved to targetX, targetY.
 */
package com.app.wifi.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.common.AppHelper;
import app.ui.handler.SplashAdCallback;

/**
 * When the splash view has shrunk into place, moves it into the click-eye window at the target
 * position, on top of the screen.
 */
public class CardAnimListener extends AnimatorListenerAdapter {
    public final SplashAdManager manager;
    public final SplashAdCallback wrapper;
    public final View view;
    public final ViewGroup parent;
    public final float targetX;
    public final int[] location;
    public final float targetY;
    public final FrameLayout clickEyeContainer;

    public CardAnimListener(SplashAdManager manager, SplashAdCallback wrapper, View view, ViewGroup parent, float targetX,
                            int[] location, float targetY, FrameLayout clickEyeContainer) {
        this.manager = manager;
        this.wrapper = wrapper;
        this.view = view;
        this.parent = parent;
        this.targetX = targetX;
        this.location = location;
        this.targetY = targetY;
        this.clickEyeContainer = clickEyeContainer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AppHelper.removeFromParent(view);
        // Undoing the animation's scale and offset leaves the detached view at normal size and
        // position.
        view.setScaleX(1);
        view.setScaleY(1);
        view.setX(0);
        view.setY(0);
        // The ad fills the container before the container is added, so it enters the root with
        // content.
        wrapper.ad.showSplashClickEyeView(clickEyeContainer);
        ViewGroup root = (ViewGroup) parent.getRootView();
        // clickEyeContainer must have no parent yet, since addView throws IllegalStateException
        // for a child that is already attached.
        root.addView(clickEyeContainer, new FrameLayout.LayoutParams(manager.clickEyeViewWidth, manager.clickEyeViewHeight));
        // Translation offsets the container from the place where the root lays it out.
        clickEyeContainer.setTranslationX(targetX);
        clickEyeContainer.setTranslationY(targetY);
    }
}
