/*
 * A RecyclerView that hands itself to one optional click listener on every finger lift it
 * receives, then lets normal touch dispatch go on.
 */
package com.calsalix.lib_restart

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EndRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {

    private var listener: View.OnClickListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 手指抬起时通知监听者，再交给系统正常分发
        if (ev?.action == MotionEvent.ACTION_UP) {
            // Runs before super, so the listener also sees lifts that end a scroll or a tap on a
            // child.
            listener?.onClick(this)
        }

        return super.dispatchTouchEvent(ev)
    }

    fun setListener(listener: View.OnClickListener) {
        this.listener = listener
    }
}
