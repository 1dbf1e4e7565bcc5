/*
 * Entry screen for the two preview areas. It creates and attaches its presenter, wires the click
 * handlers, sets the course labels and observes the preview-history LiveData. Then it shows
 * loading and asks for that history. A success or an error ends the loading, and a success fills
 * in both record texts and possibly the title. The public-school card opens its screen at once,
 * while the training card opens its screen only after a login check.
 */
package com.pelnoren.topstudent.view.activity.preview

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.lanvelin.googboys.parent.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norbelix.app.library.listener.ThrottledClickListener
import com.norbelix.app.library.livedata.StateDataObserver
import com.norbelix.app.library.util.WordReplaceUtils
import com.pelnoren.topstudent.base.BaseParentMvpActivity
import com.pelnoren.topstudent.bean.preview.PreviewHistoryBean
import com.pelnoren.topstudent.other.inject.PushNotificationHandler
import com.pelnoren.topstudent.presenter.preview.PreviewViewModel
import kotlinx.android.synthetic.main.activity_preview_home.*

class PreviewHomeActivity : BaseParentMvpActivity<PreviewViewModel>() {
    override fun getLayoutId() = R.layout.activity_preview_home

    override fun initView(savedInstanceState: Bundle?) {
        // The presenter is built and attached first because applyLiveData and loadPreviewHistory
        // both reach it through safe calls and would quietly do nothing while it is null.
        mPresenter = PreviewViewModel()
        mPresenter?.attachView(this)
        initClickListener()
        cftv_public_course.text = WordReplaceUtils.getPublicSchoolLabel() + "同步" + WordReplaceUtils.getCourseLabel()
        cftv_preview_course.text = "培训预习" + WordReplaceUtils.getCourseLabel()
        // The observer is set up here, before loadPreviewHistory is called below.
        applyLiveData()
        // 获取相关说明文字
        setShowLoading(true)
        // Loading is closed by finishLoad in both the success and the error callback.
        showLoading()
        mPresenter?.loadPreviewHistory()
    }



    private fun initClickListener() {
        ivBack.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                finish()
            }
        })
        clPublicSchool.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                goPublicHome()
            }
        })
        clTrainingSchool.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                // Navigation happens only when checkLoginState returns true.
                if (PushNotificationHandler.checkLoginState(this@PreviewHomeActivity, true, true, true)) {
                    goTrainingHome()
                }
            }
        })
    }

    private fun applyLiveData() {

        mPresenter?.previewHistoryBeanStateLiveData?.observe(this, object : StateDataObserver<PreviewHistoryBean>() {

            // Ends the loading first and then returns whatever the base error handling returns.
            override fun handleError(throwable: Throwable): Boolean {
                finishLoad()
                return super.handleError(throwable)
            }

            override fun onSuccess(data: PreviewHistoryBean?) {
                finishLoad()
                data?.let {
                    // TextUtils.isEmpty counts both null and "" as empty, so either one falls back
                    // to the two-line text built from the labels.
                    if (!TextUtils.isEmpty(it.publicSchoolPreviewHistory)) {
                        tvPublicRecord.text = it.publicSchoolPreviewHistory
                    } else {
                        tvPublicRecord.text = "${WordReplaceUtils.getPublicSchoolLabel()}${WordReplaceUtils.getCoursebookLabel()}同步精讲\n预习复习的好帮手"
                    }

                    if (!TextUtils.isEmpty(it.trainingSchoolPreviewHistory)) {
                        tvTrainRecord.text = it.trainingSchoolPreviewHistory
                    } else {
                        tvTrainRecord.text = "${WordReplaceUtils.getTrainingClassLabel()}${WordReplaceUtils.getCourseLabel()}${WordReplaceUtils.getPreClassLabel()}预习\n培养良好学习习惯"
                    }

                    // A null title leaves the existing text, but an empty string still overwrites
                    // it.
                    it.title?.let{ title ->
                        tvTitle.text = title
                    }
                }

            }

        })

    }

    private fun goPublicHome() {
        val intent = Intent(this, PreviewPublicHomeActivity::class.java)
        startActivity(intent)
    }

    private fun goTrainingHome() {
        val intent = Intent(this, PreviewTrainingHomeActivity::class.java)
        startActivity(intent)
    }

    // This is left empty because the history reaches the screen through the LiveData observer.
    override fun onSuccess(bean: Any) {}

    override fun onRefresh() {}

    override fun onLoadMore() {}

    // Returning null supplies no refresh layout, so the empty onRefresh and onLoadMore hooks have
    // nothing to drive them here.
    override fun getSmartRefreshLayout(): SmartRefreshLayout? {return null}

}
