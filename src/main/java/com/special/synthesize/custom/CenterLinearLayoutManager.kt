/*
 * Layout manager whose smooth scrolls finish by placing the target item relative to a slot set by
 * centerIndex. smoothScrollToPosition copies centerIndex into a new CenterLinearSmoothScroller, so
 * set it first; onTargetFound computes a horizontal offset dx and, if nonzero, moves by -dx over
 * 300 ms with the path easing.
 */
package com.special.synthesize.custom

import android.content.Context
import android.view.View
import android.view.animation.PathInterpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    var centerIndex = 0
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = CenterLinearSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        smoothScroller.centerIndex = centerIndex
        startSmoothScroll(smoothScroller)
    }

    class CenterLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        val interpolator = PathInterpolator(0.15f, 0.25f, 0.15f, 1f)
        var centerIndex = 0
        override fun onTargetFound(
            targetView: View,
            state: RecyclerView.State,
            action: Action
        ) {
            val layoutManager = layoutManager
            var dx = 0
            // Horizontal distance that moves the target item toward the middle of the visible area
            if (layoutManager!= null&&layoutManager.canScrollHorizontally()) {
                val params = targetView.layoutParams as RecyclerView.LayoutParams
                val left = layoutManager.getDecoratedLeft(targetView) - params.leftMargin
                val right = layoutManager.getDecoratedRight(targetView) + params.rightMargin
                val start = layoutManager.paddingLeft
                val end = layoutManager.width - layoutManager.paddingRight
                val itemWidth = right - left
                val midItem = (itemWidth / 2f).toInt()
                val currentPosition = left + midItem
                val boxWidth = end - start
                val midBox = (boxWidth / 2f).toInt()
                // Assumes every item has the target's width; this.targetPosition is the adapter
                // index, shadowed by this local. Width 100 and index 1 give 150.
                val targetPosition = midItem + itemWidth * this.targetPosition
                val centerPosition = centerIndex * itemWidth - targetPosition
                // For a 400-wide box (midBox 200), 150 falls here; an item centered at 120 gets dx
                // 30, moving right to 150.
                dx = if (targetPosition < midBox) {
                    if (currentPosition < targetPosition) targetPosition - currentPosition else 0
                } else if (centerPosition >= midBox) {
                    midBox - currentPosition
                } else {
                    val endPosition = boxWidth - currentPosition
                    // With centerIndex 5, index 3 and center 300, endPosition 100 is below 150, so
                    // dx -50 moves the item left to center 250.
                    if (endPosition < centerPosition) {
                        endPosition - centerPosition
                    } else {
                        0
                    }
                }
            }
            if (dx != 0) {
                action.update(-dx, 0, 300, interpolator)
            }
        }
    }
}
