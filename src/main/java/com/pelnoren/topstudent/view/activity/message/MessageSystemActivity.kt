/*
 * Shows the current student's system notifications as a paged list and opens a related screen when
 * a row is tapped. initView builds the adapter over messageSystemList, shows a loader and asks
 * MessagePresenter for the page held in page. Results come back through onSuccess, which merges
 * them into that list, sets load-more and the "no more data" footer from the response's next-page
 * flag, and moves page forward. onRefresh and the AbilityLevelChangeEvent subscriber restart from
 * page 1. onLoadMore asks for the page already stored. Failures from the presenter or from the
 * read-all LiveData swap in a network-error state whose retry asks for the same page again.
 */
package com.pelnoren.topstudent.view.activity.message

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.lanvelin.googboys.parent.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norbelix.app.library.base.BaseMvpActivity
import com.norbelix.app.library.base.BaseView
import com.norbelix.app.library.common.Callback
import com.norbelix.app.library.listener.ThrottledClickListener
import com.norbelix.app.library.listener.ThrottledItemClickListener
import com.norbelix.app.library.livedata.StateDataObserver
import com.norbelix.app.library.util.CollectionUtils
import com.norbelix.app.library.util.DensityUtils
import com.norbelix.app.library.view.no_data_view.NoMoreDataView
import com.pelnoren.topstudent.base.ParentConfigCache
import com.pelnoren.topstudent.bean.main.StudentBean
import com.pelnoren.topstudent.bean.message.MessageSystemResponseBean
import com.pelnoren.topstudent.data.student.MessagePresenter
import com.pelnoren.topstudent.event.ability_level.AbilityLevelChangeEvent
import com.pelnoren.topstudent.event.main.HomeAdEvent
import com.pelnoren.topstudent.other.inject.PushNotificationHandler
import com.pelnoren.topstudent.other.inject.setBlackStatusBar
import com.pelnoren.topstudent.view.activity.ability_level.MyOrderDetailActivity
import com.pelnoren.topstudent.view.activity.recharge.BeansHistoryListActivity
import com.pelnoren.topstudent.view.activity.vip.OpentVipHistoryActivity
import com.pelnoren.topstudent.view.message.SystemMessageAdapter
import com.pelnoren.topstudent.view.custom.XEmptyView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 通知消息列表
 */
class MessageSystemActivity : BaseMvpActivity<MessagePresenter>(), BaseView {
    /**
     * Holds the next page to request, not the last one loaded. It starts at 1 and each handled
     * response adds one. For example, after page 1 arrives it is 2, so onLoadMore asks for page 2.
     */
    private var page = 1
    /**
     * This is the rows the adapter shows. onSuccess changes it in place and then notifies the
     * adapter, and item clicks look it up by adapter position, so it has to stay in step with the
     * adapter.
     */
    private var messageSystemList: ArrayList<MessageSystemResponseBean.PageBean.MessageSystemBean>? =
        null
    private var messageSystemAdapter: SystemMessageAdapter? = null
    /**
     * Read from ParentConfigCache on the first requestData call and reused after that, so later
     * pages and retries use the same stuId.
     */
    private var curStudent: StudentBean? = null
    /**
     * Made once so that showFooterView can find this exact instance among the footer's children
     * and not add it twice.
     */
    private var noMoreDataView: NoMoreDataView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_message_system
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return findViewById(R.id.srlMessageSystem)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBlackStatusBar()
        mPresenter = MessagePresenter()
        mPresenter.attachView(this)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = resources.getString(R.string.str_message_notice)
        setAutoRefresh(false)
        (findViewById<View>(R.id.srlMessageSystem) as SmartRefreshLayout).setEnableLoadMore(true)
        noMoreDataView = NoMoreDataView(this)
        noMoreDataView?.setNoMoreDataText(resources.getString(R.string.no_more_text))
        messageSystemList = ArrayList()
        val rcvMessageSystem = findViewById<RecyclerView>(R.id.rcvMessageSystem)
        rcvMessageSystem.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        messageSystemAdapter = SystemMessageAdapter(R.layout.item_message_system, messageSystemList)
        messageSystemAdapter!!.bindToRecyclerView(findViewById(R.id.rcvMessageSystem))
        messageSystemAdapter!!.setEmptyView(R.layout.empty_no_data)
        // The message type decides where a tap goes. Type 1 opens the order detail and passes
        // targetId under "INTENT_DATA". Type 4 opens the beans history, and types 5 and 6 open the
        // VIP history. Any other type does nothing.
        messageSystemAdapter?.onItemClickListener = object : ThrottledItemClickListener() {
            override fun onThrottledItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View?,
                position: Int
            ) {
                // 跳转到订单详情
                val messageSystemBean = messageSystemList!![position]
                if (messageSystemBean.type == 1) {
                    val intent = Intent(this@MessageSystemActivity, MyOrderDetailActivity::class.java)
                    intent.putExtra("INTENT_DATA", messageSystemBean.targetId)
                    startActivity(intent)
                } else if (messageSystemBean.type == 4) {
                    // 跳转至智慧豆历史记录页面
                    val jumpToIntent =
                        Intent(this@MessageSystemActivity, BeansHistoryListActivity::class.java)
                    startActivity(jumpToIntent)
                } else if (messageSystemBean.type == 5 || messageSystemBean.type == 6) {
                    val jumpToIntent =
                        Intent(this@MessageSystemActivity, OpentVipHistoryActivity::class.java)
                    startActivity(jumpToIntent)
                }
            }
        }
        rcvMessageSystem.adapter = messageSystemAdapter
        rcvMessageSystem.addItemDecoration(BottomSpaceItemDecoration())
        // The loader shown here is closed by finishLoad in onSuccess or in initErrorView.
        setShowLoading(true)
        showLoading()
        requestData()
        applyLiveData()
        val back = findViewById<ImageView>(R.id.iv_back)
        back.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                finish()
            }
        })
    }

    /**
     * After the base class handles the error, the list is replaced by the network-error state with
     * a retry action.
     */
    override fun onError(obj: Any?) {
        super.onError(obj)
        initErrorView()
    }

    /**
     * No increment happens here, because page already points one past the last page loaded.
     */
    override fun onLoadMore() {
        requestData()
    }

    /**
     * Resetting to 1 makes onSuccess clear the list rather than append to it.
     */
    override fun onRefresh() {
        page = 1
        requestData()
    }

    //定义一个底部条目的间距类
    private class BottomSpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            itemPosition: Int,
            parent: RecyclerView
        ) {
            // Adds 16dp below every item, the last one included, with no other offsets.
            outRect.set(0, 0, 0, DensityUtils.dip2px(16f))
        }
    }

    /**
     * 收到能力等级事件后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshApplyForRefundListEvent(event: AbilityLevelChangeEvent?) {
        // Reloads from the first page. This goes through onRefresh, so the current rows are
        // replaced, not appended to.
        onRefresh()
    }

    /**
     * The empty state is set up before the data is looked at, so the adapter has an empty view
     * ready if the list stays empty. Data that is not a MessageSystemResponseBean only closes the
     * loader and leaves page as it was.
     */
    override fun onSuccess(data: Any?) {
        finishLoad()
        PushNotificationHandler.showEmptyState(
            this,
            findViewById<RecyclerView>(R.id.rcvMessageSystem),
            messageSystemAdapter,
            XEmptyView.EmptyStateEnum.NO_DATA,
            XEmptyView.ImageEnum.NO_DATA_BLUE,
            null,
            null
        )
        if (data is MessageSystemResponseBean) {
            val messageSystemResponseBean: MessageSystemResponseBean = data
            val messageList = messageSystemResponseBean.page?.list
            if (this.page == 1 || (messageList != null && !CollectionUtils.isEmpty(messageList))) {
                // Page 1 replaces the list and any later page appends, so a refresh drops older
                // rows. On later pages, empty or null lists leave the rows untouched but still advance the page.
                if (this.page == 1) {
                    messageSystemList?.clear()
                    if (messageList != null) messageSystemList?.addAll(messageList)
                } else if (messageList != null) {
                    messageSystemList?.addAll(messageList)
                }
                messageSystemAdapter?.notifyDataSetChanged()
            }
            // Load-more stays possible only while the server reports another page.
            findViewById<SmartRefreshLayout>(R.id.srlMessageSystem).setEnableLoadMore(messageSystemResponseBean.page!!.isHasNextPage)
            if (messageSystemResponseBean.page!!.isHasNextPage) { // 是否有下一页
                messageSystemAdapter?.removeFooterView(noMoreDataView)
            } else {
                // The footer is added only when rows exist, so an empty first page shows just the
                // empty view and not "no more data" as well.
                if (!CollectionUtils.isEmpty(messageSystemList)) showFooterView()
            }
            page++
        }
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        // requestData sends whatever page holds when it is called. The caller decides whether that
        // is 1 or the next page.
        if (curStudent == null) curStudent = ParentConfigCache.getInstance().currentStudent
        mPresenter.loadMessageCount(page, curStudent?.stuId!!)
    }

    /**
     * 显示网络错误视图，点击重试
     */
    private fun initErrorView() {
        // The retry below sends the same page without resetting it. A failed load-more therefore
        // retries that page, and a failed first load retries page 1.
        finishLoad()
        PushNotificationHandler.showEmptyState(
            this,
            findViewById<RecyclerView>(R.id.rcvMessageSystem),
            messageSystemAdapter,
            XEmptyView.EmptyStateEnum.NETWORK_ERROR,
            null,
            null,
            object : Callback {
                override fun run() {
                    setShowLoading(true)
                    showLoading()
                    mPresenter.loadMessageCount(page, curStudent?.stuId!!)
                }
            }
        )
    }

    /**
     * Watches the presenter's read-all result. On success it closes the loader and posts
     * HomeAdEvent. On error it shows the retry view and then returns the base handler's result.
     */
    private fun applyLiveData() { // 通知列表已读
        mPresenter.msgReadAll.observe(this, object : StateDataObserver<Any>() {
            override fun onSuccess(`object`: Any?) {
                finishLoad()
                EventBus.getDefault().post(HomeAdEvent())
            }

            override fun handleError(throwable: Throwable?): Boolean {
                initErrorView()
                return super.handleError(throwable)
            }
        })
    }

    /**
     * Checks the footer's children by identity so that noMoreDataView is added only once. If there
     * is no footer layout yet, nothing is found and the view is added.
     */
    private fun showFooterView() {
        var haveView = false
        val footerLayout = messageSystemAdapter?.footerLayout
        if (footerLayout != null) {
            val childCount = footerLayout.childCount
            for (i in 0 until childCount) {
                if (noMoreDataView === footerLayout.getChildAt(i)) {
                    haveView = true
                    break
                }
            }
        }
        if (!haveView) messageSystemAdapter?.addFooterView(noMoreDataView)
    }
}
