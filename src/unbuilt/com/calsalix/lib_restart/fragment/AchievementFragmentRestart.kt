/*
 * Shows achievements in a two-column grid. initData registers the fragment on the shared event
 * bus. initView binds the header, card and text views from mRootView, then attaches the adapter,
 * the grid layout and a spacing decoration. The decoration splits a horizontal gap between the two
 * columns and adds a top gap from the second row on. The LifeViewModel is looked up lazily, scoped
 * to the host activity.
 */
package com.calsalix.lib_restart.fragment

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.restart.event.EventBusHolder
import com.calsalix.lib_restart.AchievementAdapter
import com.calsalix.lib_restart.LifeViewModel
import com.calsalix.lib_restart.R
import com.calsalix.lib_restart.base.RestartBaseFragment
import java.util.Objects

class AchievementFragmentRestart : RestartBaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_achievement
    }

    /**
     * Scoped to requireActivity(), so every fragment in the same activity gets one shared
     * instance. It must not be read before the fragment is attached.
     */
    private val viewModel: LifeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LifeViewModel::class.java)
    }
    private lateinit var recycler_view: RecyclerView
    private lateinit var rankTitle: TextView
    private lateinit var card1: View
    private lateinit var card2: View
    private lateinit var card3: View
    private lateinit var card4: View
    private lateinit var title1: TextView
    private lateinit var title2: TextView
    private lateinit var content1: TextView
    private lateinit var content2: TextView
    private lateinit var content3: TextView
    private lateinit var content4: TextView

    private lateinit var mAdapter: AchievementAdapter

    override fun initData() {
        EventBusHolder.bus.register(this)
    }

    override fun initView() {
        mRootView.setBackgroundResource(R.mipmap.restart_window_bg)
        recycler_view = mRootView.findViewById<RecyclerView>(R.id.recycler_view)
        rankTitle = mRootView.findViewById<TextView>(R.id.tv_rank_title)
        card1 = mRootView.findViewById(R.id.cl1)
        card2 = mRootView.findViewById(R.id.cl2)
        card3 = mRootView.findViewById(R.id.cl3)
        card4 = mRootView.findViewById(R.id.cl4)
        title1 = mRootView.findViewById(R.id.tv_title1)
        title2 = mRootView.findViewById(R.id.tv_title2)
        content1 = mRootView.findViewById(R.id.tv_content1)
        content2 = mRootView.findViewById(R.id.tv_content2)
        content3 = mRootView.findViewById(R.id.tv_content3)
        content4 = mRootView.findViewById(R.id.tv_content4)

        // requireActivity() throws if the fragment is not attached, so initView must run only
        // while it is attached.
        mAdapter = AchievementAdapter(requireActivity())
        val layoutManager = GridLayoutManager(requireActivity(), 2)

        recycler_view.layoutManager = layoutManager
        recycler_view.adapter = mAdapter

        recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // viewLayoutPosition is the item's position in the last layout pass, so offsets
                // follow the order shown on screen.
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                val position = layoutParams.viewLayoutPosition
                // Even positions give 1 (left column) and odd positions give 2 (right column).
                // This holds only while each item takes one of the two spans.
                val spanIndex =  (position % 2) + 1
                val heightDms  = requireActivity().resources.getDimensionPixelOffset(R.dimen.achievement_item_margin_start)
                val widthDms  = requireActivity().resources.getDimensionPixelOffset(R.dimen.achievement_item_margin_end)
                val topDms  = requireActivity().resources.getDimensionPixelOffset(R.dimen.restart_content_margin)
                // Example with widthDms = 20: LeftRightX = 10. Position 0 gets left 0 and right
                // 10, and position 1 gets left 10 and right 0. The columns end up 20 px apart with
                // no extra space at the outer edges.
                val LeftRightX = widthDms/2
                val left = LeftRightX * (spanIndex - 1)
                val right = LeftRightX * (2 - spanIndex)
                outRect.left = left
                outRect.right = right
                // Positions 0 and 1 make the first row and get no top offset. Each later item gets
                // topDms above it.
                if (position > 1) {
                    outRect.top = topDms
                }

            }
        })

        Objects.requireNonNull(viewModel)
        throw NullPointerException()
    }
}
