/*
 * Turns each window-insets change on a laid-out view into an animated transition.
 * onApplyWindowInsets compares the new insets with the last recorded ones type by type. It then
 * builds an InsetsAnimation whose interpolator and duration depend on which types grew or shrank,
 * and posts a kind 0 DispatchTask through FramePoster to announce the start and run a
 * ValueAnimator whose listeners drive progress and the end. lastInsets is the only state carried
 * between calls; it is replaced on every path except when the callback has already dispatched the
 * same insets.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import java.util.Objects;
import java.util.WeakHashMap;

import common.TaggedPair;
import geometry.EdgeInsets;

public final class InsetsAnimationListener implements View.OnApplyWindowInsetsListener {
    public final InsetsCallbackState compatState;
    /**
     * Insets recorded on the previous call; null until a snapshot comes from the constructor or
     * from the view.
     */
    public InsetsSnapshot lastInsets;

    public InsetsAnimationListener(View v, InsetsCallbackState c) {
        super();
        this.compatState = c;
        WeakHashMap map = ViewStateHolder.views;
        InsetsSnapshot rootInsets = RootInsets.get(v);
        InsetsSnapshot lastInsets;
        // With no root insets yet, lastInsets stays null until onApplyWindowInsets fills it.
        if (rootInsets != null) {
            int sdk = Build.VERSION.SDK_INT;
            // Copy the root insets with the builder that matches the platform version
            lastInsets = (sdk >= 34 ? new InsetsBuilderV34(rootInsets)
                    : sdk >= 31 ? new InsetsBuilderV31(rootInsets)
                    : sdk >= 30 ? new InsetsBuilderV30(rootInsets)
                    : new InsetsBuilderBase(rootInsets)).build();
        } else {
            lastInsets = null;
        }
        this.lastInsets = lastInsets;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets wi) {
        // Before layout there is nothing to animate from, so the insets are only recorded and
        // applied.
        if (!view.isLaidOut()) {
            InsetsSnapshot lastInsets = InsetsSnapshot.of(view, wi);
            this.lastInsets = lastInsets;
            WindowInsets insets = Logger2.applyToView(view, wi);
            return insets;
        }

        InsetsSnapshot newInsets = InsetsSnapshot.of(view, wi);

        if (lastInsets == null) {
            WeakHashMap map = ViewStateHolder.views;
            lastInsets = RootInsets.get(view);
        }

        // A first snapshot has nothing to compare against, so it is recorded and applied without
        // animation.
        if (lastInsets == null) {
            lastInsets = newInsets;
            WindowInsets insets = Logger2.applyToView(view, wi);
            return insets;
        }
        InsetsCallbackState c = Logger2.findCallback(view);
        if (c != null) {
            // When the callback has already dispatched exactly these insets, they are applied at
            // once and lastInsets is left unchanged.
            if (Objects.equals((InsetsSnapshot) c.lastDispatched, newInsets)) {
                WindowInsets insets = Logger2.applyToView(view, wi);
                return insets;
            }
        }
        int mask = 512;

        int changingTypeMask = 0;
        int nonChangingTypeMask = 0;

        // Types are the single bits 1 to 512. A type counts only when all its edges move the same
        // way: with old bottom 0 and new bottom 100, only newGreater is true, so the type joins
        // the grown mask. If one edge grows and another shrinks, both flags are true and the type
        // is left out.
        for (int type : new int[]{ 1,2,4,8,16,32,64,128,256,mask }) {
            EdgeInsets newSet = newInsets.impl.getInsets(type);
            EdgeInsets oldSet = lastInsets.impl.getInsets(type);

            boolean newGreater = newSet.left > oldSet.left || newSet.top > oldSet.top ||
                newSet.right > oldSet.right || newSet.bottom > oldSet.bottom;
            boolean oldGreater = newSet.left < oldSet.left || newSet.top < oldSet.top ||
            newSet.right < oldSet.right || newSet.bottom < oldSet.bottom;

            if (newGreater != oldGreater) {
                if (newGreater) {
                    changingTypeMask |= type;
                } else {
                    nonChangingTypeMask |= type;
                }
            }
        }

        // No type moved, so the new insets are recorded and applied with no animation.
        int allChangingTypesMask = changingTypeMask | nonChangingTypeMask;
        if (allChangingTypesMask == 0) {
            lastInsets = newInsets;
            return Logger2.applyToView(view, wi);
        }

        // Keeps the old snapshot for the update listener, since lastInsets is overwritten before
        // that listener runs.
        InsetsSnapshot showingInsets = lastInsets;

        // Pick an interpolator from the inset types that grew or shrank
        Interpolator interpolator = null;
        // Type 8 takes precedence over types 1, 2, 4 and 512, and growth over shrinkage; when none
        // of these moved, the interpolator stays null.
        if ((changingTypeMask & 8) != 0) {
            interpolator = Logger2.imeShowInterpolator;
        } else if ((nonChangingTypeMask & 8) != 0) {
            interpolator = Logger2.imeHideInterpolator;
        } else if ((changingTypeMask & (1 | 2 | 4 | mask)) != 0) {
            interpolator = Logger2.barsShowInterpolator;
        } else if ((nonChangingTypeMask & (1 | 2 | 4 | mask)) != 0) {
            interpolator = Logger2.barsHideInterpolator;
        }

        long duration = 250;
        // Any change that involves type 8 shortens the duration from 250 to 160 milliseconds.
        if ((allChangingTypesMask & 8) != 0) {
            duration = 160;
        }

        InsetsAnimation animation = new InsetsAnimation(allChangingTypesMask, interpolator, duration);
        animation.impl.setFraction(0f);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(animation.impl.getDurationMillis());

        InsetsSnapshotImpl newInsetsInternal = newInsets.impl;
        InsetsSnapshotImpl oldInsetsInternal = showingInsets.impl;
        EdgeInsets newStartBoundsSet = newInsetsInternal.getInsets(allChangingTypesMask);
        EdgeInsets newEndBoundsSet = oldInsetsInternal.getInsets(allChangingTypesMask);
        // The bounds are the edge-wise min and max of new and old insets over all moved types. For
        // example, new bottom 100 and old bottom 0 give a lower bottom of 0 and an upper bottom of
        // 100, whichever way the change went.
        EdgeInsets startBoundsSet = EdgeInsets.of(Math.min(newStartBoundsSet.left, newEndBoundsSet.left),
                Math.min(newStartBoundsSet.top, newEndBoundsSet.top),
                Math.min(newStartBoundsSet.right, newEndBoundsSet.right),
                Math.min(newStartBoundsSet.bottom, newEndBoundsSet.bottom));
        EdgeInsets endBoundsSet = EdgeInsets.of(Math.max(newStartBoundsSet.left, newEndBoundsSet.left),
                Math.max(newStartBoundsSet.top, newEndBoundsSet.top),
                Math.max(newStartBoundsSet.right, newEndBoundsSet.right),
                Math.max(newStartBoundsSet.bottom, newEndBoundsSet.bottom));

        TaggedPair values = new TaggedPair(19, startBoundsSet, endBoundsSet);

        // Prepare is dispatched now, before posting; the start notice and the animator start
        // happen later, in the posted kind 0 task.
        Logger2.dispatchPrepare(view, animation, newInsets, false);

        DispatchTask animationRunnable = new DispatchTask(view, animation, values, valueAnimator, 0);

        valueAnimator.addUpdateListener(new SaveZoneVpnServersContinuation(animation, newInsets, showingInsets,
                allChangingTypesMask, view));
        valueAnimator.addListener(new GetLastVpnConnectionContinuation(view, 1, animation));
        FramePoster.post(view, animationRunnable);
        lastInsets = newInsets;
        return Logger2.applyToView(view, wi);
    }
}
