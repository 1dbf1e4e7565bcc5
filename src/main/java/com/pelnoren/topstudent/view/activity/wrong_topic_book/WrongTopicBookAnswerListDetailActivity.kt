/*
 * Shows a pager of wrong-book answers, one fragment per question, starting at the index passed to
 * start. Every page change goes through checkPosition, which records correctPosition and loads
 * that question's answer detail through mPresenter. When the last loaded question is reached and
 * more pages exist, it also sets isDetailGetMore and posts WrongSummaryBean. The detail observer
 * drops replies for questions no longer shown, then refreshes the bottom buttons and hands a
 * single-question answer card to the current fragment. More questions arrive through the shared
 * presenter's list LiveData or the EventBus subscriber, and addFragment keeps questionBanksList
 * and fragmentList aligned by index.
 */
package com.pelnoren.topstudent.view.activity.wrong_topic_book

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.lanvelin.googboys.parent.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.norbelix.app.library.base.BaseMvpActivity
import com.norbelix.app.library.base.BaseView
import com.norbelix.app.library.bean.question.AnswerCardBean
import com.norbelix.app.library.bean.question.AnswerDtoBean
import com.norbelix.app.library.bean.question.QuestionBankBean
import com.norbelix.app.library.bean.question.VideoDetailVosBean
import com.norbelix.app.library.view.question.QuestionView4_1
import com.pelnoren.topstudent.bean.wrong.WrongBean
import com.pelnoren.topstudent.bean.wrong.WrongSummaryBean
import com.pelnoren.topstudent.bean.wrong_topic_book.AnswerDetailListBean
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookAnswerDetailBean
import com.pelnoren.topstudent.presenter.wrong_topic_book.WrongTopicBookPresenter
import com.pelnoren.topstudent.view.fragment.wrong_topic_book.WrongTopicBookAnswerQuestionFragment2
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter
import com.norbelix.app.library.livedata.StateDataObserver
import kotlinx.android.synthetic.main.activity_wrong_answer_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap

/**
 * 错题本-答案页
 */
class WrongTopicBookAnswerListDetailActivity : BaseMvpActivity<WrongTopicBookPresenter>(), BaseView {

    /**
     * Only these two values are compared. setBottomBtn recomputes both button states from
     * correctPosition before reading them, so the initial values matter only until its first call.
     */
    val BUTTON_STATE_DISABLE = 1
    val BUTTON_STATE_ENABLE = 2
    private val btnSubmitState = BUTTON_STATE_DISABLE

    //上一题、下一题按钮状态
    private var btnPreQuestionState = BUTTON_STATE_DISABLE
    private var btnNextQuestionState = BUTTON_STATE_DISABLE
    /**
     * Holds the last answer detail the observer accepted. It starts as an empty bean, so
     * questionInfo can be null until the first reply; setBottomBtn checks for that.
     */
    lateinit var fragmentData: WrongTopicBookAnswerDetailBean
    /**
     * Set by checkPosition when a next page is requested. The shared presenter's list observer
     * appends data only while this is true, then clears it.
     */
    var isDetailGetMore = false //解析列表是否加载更多数据


    var isCollect = false //是否收藏


    /**
     * Stays null until the first initVp, which uses the null check to choose between building the
     * pager and refreshing the current page. Index i holds the page for questionBanksList[i].
     */
    var fragmentList: MutableList<Fragment>? = null
    lateinit var commonFragmentPagerAdapter: FragmentTitlePagerAdapter
    lateinit var questionBanksList: MutableList<AnswerDetailListBean.QuestionBanksDTO>


    companion object {
        // The starting index and the whole list bean travel as extras. The bean is read back in
        // initView with getSerializableExtra and a cast.
        fun start(context: Context, position: Int, mAnswerDetailListBean: AnswerDetailListBean) {
            val intent = Intent(context, WrongTopicBookAnswerListDetailActivity::class.java)
            intent.putExtra("position", position)
            intent.putExtra("mAnswerDetailListBean", mAnswerDetailListBean)
            context.startActivity(intent)
        }
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wrong_answer_detail
    }

    override fun onSuccess(data: Any?) {

    }


    override fun onRefresh() {
    }

    override fun onLoadMore() {
    }

    lateinit var mAnswerDetailListBean: AnswerDetailListBean
    /**
     * Index of the page now shown. Every handler reads the current question, fragment and
     * collection id through it.
     */
    var correctPosition = 0


    override fun initView(savedInstanceState: Bundle?) {

        mPresenter = WrongTopicBookPresenter()

        fragmentData = WrongTopicBookAnswerDetailBean()

        // A missing extra gives 0. The value must be a valid index into the bean's questionBanks,
        // because getData below indexes questionBanksList with it.
        correctPosition = intent.getIntExtra("position", 0)
        mAnswerDetailListBean = intent.getSerializableExtra("mAnswerDetailListBean") as AnswerDetailListBean
        questionBanksList = ArrayList()

        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {

            finish()


        }

        // initData must fill questionBanksList before initVp builds one fragment per entry and
        // before the first getData indexes it.
        initData()

        initVp()

        initObserver()

        getData(questionBanksList[correctPosition].answerDetailId)

        initListener()


    }

    private fun initData() {
        if (mAnswerDetailListBean.questionBanks != null) {
            questionBanksList.addAll(mAnswerDetailListBean.questionBanks)
        }
    }


    private fun initObserver() {
        mPresenter.apply {

            getAnswerDetail.observe(this@WrongTopicBookAnswerListDetailActivity, object : StateDataObserver<WrongTopicBookAnswerDetailBean>() {
                override fun onSuccess(data: WrongTopicBookAnswerDetailBean?) {
                    if (data == null) {
                        return
                    }
                    hideLoading()
                    // A reply for a question the user has paged away from is not shown on the current page.
                    if (data.questionInfo.id != questionBanksList[correctPosition].questionId) return
                    // With fragmentList already built, initVp only refreshes the buttons and
                    // pushes this detail into the current fragment.
                    fragmentData = data
                    initVp()
                }
            }
            )

            // On success the cached entry and isCollect are updated, so the next tap on mCollect
            // sends the opposite request for this question.
            wrongCollect.observe(this@WrongTopicBookAnswerListDetailActivity, object : StateDataObserver<Boolean>() {

                override fun onSuccess(data: Boolean?) {
                    finishLoad()
                    questionBanksList[correctPosition].isCollected = true
                    setImgCollect(true)
                    EventBus.getDefault().post(WrongBean())
                }
            })

            cancelWrongCollect.observe(this@WrongTopicBookAnswerListDetailActivity, object : StateDataObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    finishLoad()
                    questionBanksList[correctPosition].isCollected = false
                    setImgCollect(false)
                    EventBus.getDefault().post(WrongBean())
                }
            })
        }

        // Observes the presenter's shared instance, not mPresenter. Deliveries that arrive while
        // isDetailGetMore is false are ignored.
        WrongTopicBookPresenter.getInstance().getAnswerDetailList.observe(this@WrongTopicBookAnswerListDetailActivity, object : StateDataObserver<AnswerDetailListBean?>() {
            override fun onSuccess(data: AnswerDetailListBean?) {
                if (data != null && isDetailGetMore) {
                    mAnswerDetailListBean = data
                    addFragment(mAnswerDetailListBean)
                    isDetailGetMore = false
                }
            }
        })
    }


    //获取数据
    private fun getData(id: Long) {
        // The loading indicator stays up until the detail observer calls hideLoading.
        setShowLoading(true)
        showLoading(true)
        mPresenter.loadAnswerDetail(id)
    }

    private fun initVp() {

        // Runs on both branches, so the button states and collect icon follow every detail reply.
        setBottomBtn()

        if (fragmentList == null) {

            val titleList: MutableList<String> = mutableListOf()
            fragmentList = mutableListOf()

            // titleList stays empty and every page gets answerStatus -1. Each page starts without
            // data and is filled by fragmentSetData once its detail arrives.
            for (item in questionBanksList) {
                val fragment = WrongTopicBookAnswerQuestionFragment2()
                val bundle = Bundle()

                bundle.putInt("answerStatus", -1)
                fragment.arguments = bundle

                fragmentList?.add(fragment)
            }



            commonFragmentPagerAdapter = FragmentTitlePagerAdapter(supportFragmentManager, titleList, fragmentList)
            mWrongAnswerDetailVp.adapter = commonFragmentPagerAdapter
            // This is set before the page listener is added, so onPageSelected does not fire for
            // the starting page; initView calls getData for that page directly.
            mWrongAnswerDetailVp.currentItem = correctPosition

            mWrongAnswerDetailVp.offscreenPageLimit = 3

            // Starting on the last loaded question produces no page-change event, so checkPosition
            // is called here to request the next page. It also loads this question's detail.
            if (mAnswerDetailListBean.hasNextPage) {
                if (correctPosition == questionBanksList.size - 1) {
                    checkPosition(correctPosition)
                }
            }

            mWrongAnswerDetailVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    // During a drag, correctPosition still names the page being left, because only
                    // onPageSelected updates it. That page's video is paused on every scroll
                    // callback.
                    if (getFragment(correctPosition) != null) {
                        val fragment: Fragment? = getFragment(correctPosition)
                        (fragment as WrongTopicBookAnswerQuestionFragment2).pauseVideo()

                    }
                }

                override fun onPageSelected(position: Int) {
                    checkPosition(position)

                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        } else {
            fragmentSetData(getFragment(correctPosition))
        }
    }

    private fun setBottomBtn() {

        // Worked example with 5 loaded questions: index 0 gives previous off and next on. Index 4
        // gives previous on, with next on only if hasNextPage. Indexes 1 to 3 enable both. A
        // single question disables both, whatever hasNextPage says.
        if (correctPosition == 0) {

            btnPreQuestionState = BUTTON_STATE_DISABLE


            if (questionBanksList.size == 1) {//当只有一题的情况
                btnNextQuestionState = BUTTON_STATE_DISABLE
            } else {
                btnNextQuestionState = BUTTON_STATE_ENABLE
            }

        } else if (correctPosition == questionBanksList.size - 1) {

            if (mAnswerDetailListBean.hasNextPage) {
                btnPreQuestionState = BUTTON_STATE_ENABLE
                btnNextQuestionState = BUTTON_STATE_ENABLE
            } else {
                btnPreQuestionState = BUTTON_STATE_ENABLE
                btnNextQuestionState = BUTTON_STATE_DISABLE
            }
        } else {
            btnPreQuestionState = BUTTON_STATE_ENABLE
            btnNextQuestionState = BUTTON_STATE_ENABLE
        }

        if (fragmentData.questionInfo != null) {
            setImgCollect(fragmentData.questionInfo.isCollected)
        }

        //设置上一题按钮状态
        if (btnPreQuestionState == BUTTON_STATE_DISABLE) {
            ivPreQuestion.setImageResource(R.mipmap.arrow_pressed)
            flPreQuestion.isEnabled = false
        } else {
            ivPreQuestion.setImageResource(R.mipmap.arrow_unpress)
            flPreQuestion.isEnabled = true
        }
        //设置下一题按钮状态
        if (btnNextQuestionState == BUTTON_STATE_DISABLE) {
            ivNextQuestion.setImageResource(R.mipmap.next)
            flNextQuestion.isEnabled = false
        } else {
            ivNextQuestion.setImageResource(R.mipmap.next_enable)
            flNextQuestion.isEnabled = true
        }
    }


    private fun getFragment(position: Int): Fragment? {
        // Returns null for a null or empty list or an index past the end. A negative index is not
        // checked.
        return if (fragmentList != null && fragmentList!!.isNotEmpty()) {
            if (position < fragmentList!!.size) {
                fragmentList!![position]
            } else {
                null
            }
        } else {
            null
        }
    }


    /**
     * Appends to both lists in the same order so their indexes stay aligned. Buttons are
     * recomputed because the current page may no longer be the last one.
     */
    private fun addFragment(mAnswerDetailListBean: AnswerDetailListBean) {
        if (mAnswerDetailListBean.questionBanks != null) {
            questionBanksList.addAll(mAnswerDetailListBean.questionBanks)
            for (item in mAnswerDetailListBean.questionBanks) {
                val fragment = WrongTopicBookAnswerQuestionFragment2()
                val bundle = Bundle()
                bundle.putInt("answerStatus", -1)
                fragment.arguments = bundle
                fragmentList?.add(fragment)
            }
        }
        setBottomBtn()
        // The adapter receives fragmentList itself, so notifying it is enough for the new pages to
        // appear.
        commonFragmentPagerAdapter.notifyDataSetChanged()
    }


    private fun checkPosition(position: Int) {
        if (position < questionBanksList!!.size) {
            val nowIndex = position
            var totalSize = questionBanksList!!.size
            //当已经遍历到翻页的位置时，请求下一页的数据

            if (nowIndex == totalSize - 1) {

                if (mAnswerDetailListBean.hasNextPage) {
                    isDetailGetMore = true
                    EventBus.getDefault().post(WrongSummaryBean())

                }
            }
            correctPosition = position
            if (questionBanksList.isEmpty()) return
            getData(questionBanksList!![correctPosition].answerDetailId)
        }
    }

    //设置fragment数据
    private fun fragmentSetData(fragment: Fragment?) {
        // Pages without a fragment are skipped.
        if (fragment == null) return
        (fragment as WrongTopicBookAnswerQuestionFragment2).setData(
                this,
                buildAnswerCard(),
                initFragmentData(),
                correctPosition,
                answerQuestionListener
        )
    }

    private fun setImgCollect(isCollect: Boolean) {
        this.isCollect = isCollect

        mCollect.setImageResource(if (isCollect) R.mipmap.collected else R.mipmap.uncollected)
    }


    /**
     * Wraps only the current question. answerDtoMap gets one entry: the question id as a string
     * (id 42 gives the key "42") mapped to answerInfo. questionBanks holds just that question.
     */
    private fun buildAnswerCard(): AnswerCardBean {
        val answerCard = AnswerCardBean()


        val answerDtoMap: MutableMap<String, AnswerDtoBean> = HashMap()
        answerDtoMap[(fragmentData.questionInfo.id).toString()] = fragmentData.answerInfo
        val questionBankBeans: MutableList<QuestionBankBean> = mutableListOf(fragmentData.questionInfo)

        answerCard.answerDtoMap = answerDtoMap
        answerCard.questionBanks = questionBankBeans

        return answerCard
    }


    private fun initFragmentData(): QuestionBankBean {
        return fragmentData.questionInfo
    }

    /**
     * Assigned in initListener and read by fragmentSetData. fragmentSetData runs only from the
     * detail observer's path through initVp.
     */
    lateinit var answerQuestionListener: QuestionView4_1.QuestionCallback

    private fun initListener() {
        answerQuestionListener = object : QuestionView4_1.QuestionCallback {

            override fun onSubmitPaper() {
            }

            override fun onLastQuestionShown() {
            }

            override fun onProgressChanged(answeredCount: Int, totalCount: Int) {
            }

            override fun onPendingImages(images: MutableList<String>?) {
            }

            override fun onSubmitAnswer(questionBankId: Int, questionId: Int, questionTypeCode: String?,
                                        userAnswer: String?,
                                        position: Long) {
            }

            override fun onGoToNextQuestion(question: QuestionView4_1?, questionId: Int) {
            }

            override fun showVideoList(recyclerView: RecyclerView, videoList: List<VideoDetailVosBean>, fullWindow: Int) {
                // Video lists are routed to the fragment at correctPosition, not to the page whose
                // view raised the callback.
                if (fragmentList != null && fragmentList!!.size > correctPosition) {
                    if (getFragment(correctPosition) != null) {
                        val fragment = getFragment(correctPosition)
                        (fragment as WrongTopicBookAnswerQuestionFragment2).setupVideoList(recyclerView, videoList, this@WrongTopicBookAnswerListDetailActivity)

                    }
                }
            }
        }

        flPreQuestion.setOnClickListener {
            // There is no lower bound here; flPreQuestion is disabled at index 0 by setBottomBtn.
            // Setting currentItem fires onPageSelected, which runs checkPosition for the new
            // index.
            correctPosition--
            mWrongAnswerDetailVp.currentItem = correctPosition

        }

        flNextQuestion.setOnClickListener {
            // The upper bound is checked here, since the next button stays enabled on the last
            // loaded question while hasNextPage is true.
            if (correctPosition >= questionBanksList.size - 1) return@setOnClickListener
            correctPosition++
            mWrongAnswerDetailVp.currentItem = correctPosition
        }

        mCollect.setOnClickListener {
            setShowLoading(true)
            showLoading(true)
            // isCollect mirrors the icon set by setImgCollect, so each tap sends the opposite
            // request with the current question's collection id. The icon changes only after the
            // presenter reports success.
            if (isCollect) {
                toCancelWrongCollect(questionBanksList[correctPosition].questionCollectionId)
            } else {
                toWrongCollect(questionBanksList[correctPosition].questionCollectionId)
            }
        }

        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun onBackPressed() {
        // When the video player handles back to leave full-screen, the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }


    private fun toCancelWrongCollect(id: Long) {
        mPresenter.cancelWrongCollect(id)
    }

    private fun toWrongCollect(id: Long) {
        mPresenter.loadWrongCollect(id)
    }


    override fun onDestroy() {
        super.onDestroy()
        // WrongBean is posted on every close, the same event sent after each collect change.
        EventBus.getDefault().post(WrongBean())
    }


    /**
     * Appends any AnswerDetailListBean posted on the bus, on the main thread, without checking
     * isDetailGetMore.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshVipEvent(data: AnswerDetailListBean) {

        addFragment(data)
    }

}
