/*
 * Shows the card-draw screen. It registers on the shared event bus, gives the tv_bleed_ten view a
 * DrawCardClickListener built from this fragment, and calls refresh whenever a ResultEvent is
 * posted.
 */
package com.calsalix.lib_restart.fragment

import android.view.View
import app.restart.event.view.DrawCardClickListener
import app.restart.event.ResultEvent
import com.calsalix.lib_restart.R
import com.calsalix.lib_restart.base.RestartBaseFragment
import app.restart.event.EventBusHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DrawCardFragmentRestart : RestartBaseFragment() {

    companion object {
        const val NONE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_draw_card
    }

    override fun initData() {
        EventBusHolder.bus.register(this)
    }

    override fun initView() {
        mRootView.setBackgroundResource(R.mipmap.restart_window_bg)
        mRootView.findViewById<View>(R.id.tv_bleed_ten).setOnClickListener(DrawCardClickListener(this))
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so refresh can touch views even when
     * the event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestartEvent(event: ResultEvent) {
        refresh()
    }

    /**
     * Always true, so the base class treats this screen as dismissible.
     */
    override fun isDismissible(): Boolean {
        return true
    }
}
