/*
 * Shows the paged list of wrong questions for one time range and subject, which are read from the
 * launching intent. Refresh, load-more and bus events go through getData. getData asks the
 * presenter for a page, and the getAnswerDetailList observer merges the result into
 * questionBanksList, builds or notifies the adapter, updates the header and advances page. Collect
 * and uncollect taps go to the presenter. Their observers flip isCollected on the row at
 * collectIndex and post WrongBean, which this activity also receives to reload every loaded row.
 * initView must create the presenter and the list before initObserver and initRv, because both use
 * them.
 */
package com.pelnoren.topstudent.view.activity.wrong_topic_book

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.lanvelin.googboys.parent.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norbelix.app.library.base.BaseMvpActivity
import com.norbelix.app.library.livedata.StateDataObserver
import com.norbelix.app.library.util.AppUtils
import com.norbelix.app.library.util.DensityUtils
import com.norbelix.app.library.util.WordReplaceUtils
import com.norbelix.app.library.view.CustomFontTextView
import com.norbelix.app.library.view.XLinearLayoutManager
import com.pelnoren.topstudent.bean.wrong.WrongBean
import com.pelnoren.topstudent.bean.wrong.WrongSummaryBean
import com.pelnoren.topstudent.bean.wrong_topic_book.AnswerDetailListBean
import com.pelnoren.topstudent.other.inject.PushNotificationHandler
import com.pelnoren.topstudent.presenter.wrong_topic_book.WrongTopicBookPresenter
import com.pelnoren.topstudent.view.custom.XEmptyView
import com.pelnoren.topstudent.view.papertrain.AnswerDetailAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 错题本每套试卷的错题列表
 */
class WrongTopicBookAnswerListActivity : BaseMvpActivity<WrongTopicBookPresenter>() {
    /**
     * The single list holding every loaded page; it is created in initView before any observer or
     * adapter reads it.
     */
    lateinit var questionBanksList: MutableList<AnswerDetailListBean.QuestionBanksDTO>

    var startTime: String = ""
    var endTime: String = ""
    var subjectName: String? = null
    /**
     * Only -1 makes initData read the time range, subject name and subject id from the intent;
     * otherwise they keep their defaults.
     */
    var answerStatus = 0

    var mAnswerDetailListBean: AnswerDetailListBean? = null
    /**
     * Replaced by the intent's value, which defaults to 0, when answerStatus is -1.
     */
    var subjectId = 1//科目id
    /**
     * Normally 10; doAllPageRefresh sets it to the number of loaded rows, so one page-1 request
     * returns them all.
     */
    var limit = 10
    /**
     * The next page to request. It only grows when the server reports another page.
     */
    var page = 1
    var adapter: AnswerDetailAdapter? = null
    /**
     * When set, the next successful load notifies the existing adapter instead of rebuilding it
     * through initRv.
     */
    var isCollectRefresh = false
    /**
     * Set by getData; onSuccess ignores results until then, such as a value the presenter's
     * LiveData already holds when observation starts.
     */
    var isFirstRefresh = false//是否是首次刷新
    /**
     * The row whose collect state was last toggled; both collect observers update this row.
     */
    var collectIndex = 0//收藏下标


    /**
     * Marks the end of the list with an 80dp footer; it is only called when the server reports no
     * next page.
     */
    private fun addFooter() {
        val footer = layoutInflater.inflate(R.layout.error_book_footer, null)
        footer.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(80f)
        )
        if (null != adapter) adapter?.addFooterView(footer)
    }

    private fun initData() {
        answerStatus = intent.getIntExtra("answerStatus", 0)
        if (answerStatus == -1) {
            startTime = intent.getStringExtra("startTime")
            endTime = intent.getStringExtra("endTime")
            subjectName = intent.getStringExtra("subjectName")
            subjectId = intent.getIntExtra("subjectId", 0)
        }
        // The back button just closes the activity.
        findViewById<ImageView>(R.id.mTrainMidLastTestBack).setOnClickListener {
            finish()
        }
    }

    /**
     * The result arrives asynchronously through the getAnswerDetailList observer, not as a return
     * value.
     */
    private fun getData() {
        isFirstRefresh = true
        mPresenter.loadAnswerDetailList(startTime, endTime, subjectId, limit, page)
    }


    private fun initCount() {
        val s = " " + mAnswerDetailListBean?.scope + ",我在" + subjectName + "里共纠错" + mAnswerDetailListBean?.questionTotal + "题 "
        findViewById<CustomFontTextView>(R.id.mWrongQuestionCount).text = s
        findViewById<TextView>(R.id.mMidLastTestTitleName).text = mAnswerDetailListBean?.title
    }

    private fun initObserver() {
        mPresenter.getAnswerDetailList.observe(this, object : StateDataObserver<AnswerDetailListBean>() {
            override fun onSuccess(bean: AnswerDetailListBean) {
                if (!isFirstRefresh) return
                mAnswerDetailListBean = bean
                val questionBanks = bean.questionBanks
                if (questionBanks != null) {
                    // Page 1 replaces the list and later pages append, e.g. a second page of 10
                    // rows after 10 loaded gives 20.
                    if (page == 1) {
                        questionBanksList.clear()
                        questionBanksList.addAll(questionBanks)
                    } else {
                        questionBanksList.addAll(questionBanks)
                    }
                }
                // After a collect change the list was refilled in place, so a notify is enough.
                if (isCollectRefresh) {
                    adapter?.notifyDataSetChanged()
                    isCollectRefresh = false
                } else {
                    initRv()
                }
                initCount()
                // Only advances when more exists, so the next load-more asks for the following
                // page.
                if (bean.hasNextPage) {
                    page++
                }
                finishLoad()
            }

            override fun handleError(e: Throwable?): Boolean {
                // Replaces the list with a network-error state whose retry restarts from page 1.
                initErrorView()
                return super.handleError(e)
            }
        })
        //收藏错题
        mPresenter.wrongCollect.observe(this, object : StateDataObserver<Boolean>() {
            override fun onSuccess(value: Boolean?) {
                // The size check keeps a stale collectIndex from indexing past a list that has
                // since shrunk.
                if (questionBanksList.size > collectIndex) {
                    questionBanksList[collectIndex].isCollected = true
                    adapter?.notifyDataSetChanged()
                }
                //通知错题本刷新一下数据
                EventBus.getDefault().post(WrongBean())
            }
        })
        //取消收藏错题
        mPresenter.cancelWrongCollect.observe(this, object : StateDataObserver<Any?>() {
            override fun onSuccess(value: Any?) {
                if (questionBanksList.size > collectIndex) {
                    questionBanksList[collectIndex].isCollected = false
                    adapter?.notifyDataSetChanged()
                }
                EventBus.getDefault().post(WrongBean())//通知错题本刷新一下数据
            }
        })
    }

    private fun initErrorView() {
        PushNotificationHandler.showEmptyState(
                this,
                findViewById<RecyclerView>(R.id.mWrongTopicAnswerListRv),
                null,
                XEmptyView.EmptyStateEnum.NETWORK_ERROR,
                null,
                XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE
        ) { onRefresh() }
    }

    /**
     * Builds the empty view, then either creates and wires a new adapter (the first time or on
     * page 1) or only updates the footer and notifies. From initView the bean is still null, so
     * nothing past the empty view happens.
     */
    private fun initRv() {
        val xEmptyView = XEmptyView(this)
        xEmptyView.setStateImageResource(R.mipmap.wrong_book_empty)
        xEmptyView.setStateText("还没有错题哦，快去做${WordReplaceUtils.getPracticeLabel()}吧~")
        xEmptyView.setStateTextColor(AppUtils.getColorRes(R.color.textColorTertiary))

        mAnswerDetailListBean?.let {
            if (null == adapter || page == 1) {
                adapter = AnswerDetailAdapter(R.layout.wrong_paper_list_item, questionBanksList, "")
                // With no further page, load-more is disabled and the footer is shown; otherwise
                // load-more stays enabled.
                if (!it.hasNextPage) {
                    addFooter()
                    findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setEnableLoadMore(false)
                } else {
                    findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setEnableLoadMore(true)
                }
                findViewById<RecyclerView>(R.id.mWrongTopicAnswerListRv).adapter = adapter
                findViewById<RecyclerView>(R.id.mWrongTopicAnswerListRv).layoutManager = XLinearLayoutManager(this)
                adapter?.setEmptyView(xEmptyView)
                adapter?.bindToRecyclerView(findViewById(R.id.mWrongTopicAnswerListRv))
                adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        // Copies every loaded row into the bean before opening the detail screen,
                        // so it receives all pages and the tapped position, not just the last
                        // response.
                        if (questionBanksList.size > position) {
                            val mAnswerDetailId: Long = questionBanksList[position].answerDetailId
                            it.questionBanks.clear()
                            it.questionBanks.addAll(questionBanksList)
                            it.hasNextPage = mAnswerDetailListBean?.hasNextPage
                            WrongTopicBookAnswerListDetailActivity.start(
                                    this@WrongTopicBookAnswerListActivity,
                                    position, it
                            )
                        }
                    }
                }
                // Hides the static collect icon, then toggles the tapped row's collect state: a
                // collected row is uncollected, otherwise the animation plays and a collect
                // request is sent.
                adapter?.setOnItemChildClickListener { adapter, view, position ->
                    val svGifImageView: SVGAImageView = view.findViewById<View>(R.id.mWrongCollect) as SVGAImageView
                    val iv: ImageView = view.findViewById<View>(R.id.mItemWrongTopicCollect) as ImageView
                    iv.visibility = View.GONE

                    if (view.id == R.id.act_question_item_analyze) {
                        if (questionBanksList.size <= position) {
                            return@setOnItemChildClickListener
                        }
                        val isCollected: Boolean =
                            questionBanksList[position].isCollected
                        val mWrongId: Long = questionBanksList[position].questionCollectionId
                        // Recorded before the request so the observer knows which row to update
                        // when the result comes back.
                        collectIndex = position
                        if (isCollected) {
                            toCancelWrongCollect(mWrongId)
                        } else {
                            iv.visibility = View.GONE
                            initSVG(svGifImageView)
                            toWrongCollect(mWrongId)
                        }
                    }
                }
            } else {
                if (!it.hasNextPage) {
                    addFooter()
                    findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setEnableLoadMore(false)
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initSVG(svAnim: SVGAImageView) {
        // Decodes the bundled animation asynchronously; SvgaPlayCallback shows it and plays it
        // once.
        SVGAParser(this).decodeFromAssets("wrong_collect.svga", SvgaPlayCallback(svAnim))
    }

    //收藏错题
    private fun toWrongCollect(questionId: Long) {
        mPresenter.loadWrongCollect(questionId)
    }

    //取消收藏错题
    private fun toCancelWrongCollect(questionId: Long) {
        mPresenter.cancelWrongCollect(questionId)
    }


    override fun getLayoutId() = R.layout.wrong_topic_book_answer_list_act

    override fun getSmartRefreshLayout(): SmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout)

    override fun initView(savedInstanceState: Bundle?) {
        // Must be set before initObserver, which observes this presenter's LiveData.
        mPresenter = WrongTopicBookPresenter.getInstance()
        questionBanksList = ArrayList()
        initData()
        initObserver()
        initRv()
    }

    /**
     * Restores the page size of 10, undoing any larger limit set by doAllPageRefresh.
     */
    override fun onRefresh() {
        page = 1
        limit = 10
        getData()
    }

    /**
     * Fetches the current page value, which onSuccess already advanced after the previous load.
     */
    override fun onLoadMore() {
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshVipEvent(event: WrongSummaryBean) {
        // On page 1 this moves to page 2 before fetching. Otherwise it fetches the current page
        // only while the server reports more pages, and that page is appended because page != 1.
        if (page == 1) {
            page++
            getData()
        } else if (mAnswerDetailListBean?.hasNextPage == true) {
            getData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshVipEvent(event: WrongBean?) {
        // Reloads every loaded row, e.g. after this screen or another one changes a collect state.
        doAllPageRefresh()
    }


    /**
     * Example: 25 rows loaded over three pages gives page 1 and limit 25, so one request returns
     * all 25. isCollectRefresh makes onSuccess refill the list and notify instead of recreating
     * the adapter.
     */
    private fun doAllPageRefresh() {
        isCollectRefresh = true
        page = 1
        limit = questionBanksList.size
        getData()
    }


    override fun onSuccess(bean: Any?) {

    }

}
