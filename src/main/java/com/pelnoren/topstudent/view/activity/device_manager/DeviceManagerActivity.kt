/*
 * Lists the devices bound to the current account and lets the user delete a device or force a
 * logged-in device offline. initView sets the status bar, creates the LoginViewModel presenter,
 * requests device info for this device's id and registers observers. When the list arrives, the
 * observer fills list and builds the adapter. A row click stores its index in oldPosition and
 * opens a confirmation dialog, and the dialog's right button calls the presenter. The delete and
 * force-offline observers then edit the row at oldPosition, so that index must still match the row
 * the user picked.
 */
package com.pelnoren.topstudent.view.activity.device_manager

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.lanvelin.googboys.parent.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norbelix.app.library.livedata.StateDataObserver
import com.norbelix.app.library.util.DeviceUtils
import com.norbelix.app.library.view.CustomFontTextView
import com.norbelix.app.library.view.XLinearLayoutManager
import com.norbelix.app.library.view.dialog.DeviceDialog
import com.pelnoren.topstudent.base.BaseParentMvpActivity
import com.pelnoren.topstudent.bean.device.DeviceListBean
import com.pelnoren.topstudent.login.LoginViewModel
import com.pelnoren.topstudent.other.inject.setBlackStatusBar
import com.pelnoren.topstudent.view.papertrain.DeviceAdapter

/**
 * 设备管理
 */
class DeviceManagerActivity : BaseParentMvpActivity<LoginViewModel>() {

    /**
     * Reassigned on every showDialog call; the listener dismisses whichever dialog is current.
     */
    lateinit var dialog: DeviceDialog
    /**
     * Backing list shared with the adapter, and appended to on each successful load without being
     * cleared.
     */
    val list: MutableList<DeviceListBean.DeviceInfo> = ArrayList()
    lateinit var adapter: DeviceAdapter

    private fun deleteDevice(id:String){
        mPresenter.deleteDevice(id)
    }

    /**
     * Shows loading and asks the presenter for this device's info; the result comes back through
     * mDeviceData.
     */
    private fun initData() {
        setShowLoading(true)
        showLoading()

       val deviceId = DeviceUtils.getDeviceId(this)
        mPresenter.loadDeviceInfo(deviceId)
    }

    private fun initObserver() {
        mPresenter.mDeviceData.observe(this,object : StateDataObserver<DeviceListBean?>(){
            // Both error and success hide the loading state before continuing.
            override fun handleError(e: Throwable): Boolean {
                finishLoad()
                return super.handleError(e)
            }

            override fun onSuccess(t: DeviceListBean?) {
                finishLoad()
                // A null bean or null resultList leaves the list empty and the adapter is never
                // built.
                t?.resultList?.let {
                    list.addAll(it)
                    initRv(t.whiteListFlag)
                }
            }

        })

        mPresenter.mLineDownDevice.observe(this,object : StateDataObserver<Any?>(){

            override fun onSuccess(t: Any?) {
                // Skips the update when no row has been chosen (-1) or there is nothing to update.
                if(list.isNullOrEmpty() || oldPosition == -1) return

                // Status 2 marks the chosen device as offline, and a full redraw shows the change.
                list?.get(oldPosition)?.status = 2
                adapter?.notifyDataSetChanged()
            }

        })

        mPresenter.mDeviceDelete.observe(this,object : StateDataObserver<Any?>(){
            override fun onSuccess(t: Any?) {
                // For example, with 3 devices and row 1 deleted, the list shrinks to 2 and the
                // count text shows 2.
                if(list.isNullOrEmpty() || oldPosition == -1) return

                list.removeAt(oldPosition)
                adapter?.notifyDataSetChanged()

                deviceCount--
                initDeviceCount()
            }
        })
    }
    /**
     * Index of the last clicked row; it starts at -1 and is not reset after an action completes.
     */
    var oldPosition=-1
    /**
     * Type codes for showDialog; any type other than DELETE is handled as force-offline.
     */
    val DELETE = 1
    val LINEDOWN = 2
    var deviceCount = 0
    /**
     * Takes the count from the loaded list, then binds the adapter and the layout manager to the
     * RecyclerView.
     */
    private fun initRv(whiteListFlag:Boolean) {
        deviceCount = list.size
        initDeviceCount()
        findViewById<TextView>(R.id.mDeviceDs).text = "以下为当前账号绑定的常用设备，同一账号最多绑定三台常用设备，第四台设备登录时需要进行安全验证。"
        adapter = DeviceAdapter(R.layout.device_manager_item,list,whiteListFlag)
        findViewById<RecyclerView>(R.id.mDeviceManagerRv).adapter = adapter
        findViewById<RecyclerView>(R.id.mDeviceManagerRv).layoutManager = XLinearLayoutManager(this)

        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                oldPosition = i
                when(view.id){
                    R.id.mDeviceDelete ->{
                       // The id goes through toInt() and is then formatted back into the string
                       // sent to the presenter.
                       showDialog("确定要删除该设备吗？","",DELETE, "${list[i].id.toInt()}")
                    }

                    R.id.mLineDown ->{
                        // Only rows with status 1 open the force-offline dialog; taps on other
                        // rows do nothing.
                        if(list[i].status == 1){
                            showDialog("确定要将该设备已登录账号强制下线吗？","",LINEDOWN, "${list[i].id.toInt()}")
                        }
                    }
                }
            }

        })

    }


    private fun lineDown(id:String){
        mPresenter.lineDownDevice(id)
    }

    /**
     * Left button only dismisses; right button dispatches on type, then dismisses.
     */
    private fun showDialog(firstText:String,secondText:String,type:Int,id:String){
       dialog = DeviceDialog.Builder(this)
            .firstText(firstText)
            .secondText(secondText)
            .leftText("取消")
            .rightText("确定")
            .listener(object : DeviceDialog.DeviceDialogListener{
                override fun onLeftClick() {
                    dialog?.dismiss()
                }

                override fun onRightClick() {
                    if(type == DELETE){
                        deleteDevice(id)
                    }else{
                        lineDown(id)
                    }

                    dialog?.dismiss()
                }

                override fun close() {

                }

            }).show().create()
    }

    private fun initDeviceCount(){
        findViewById<CustomFontTextView>(R.id.mDeviceCount).text = "$deviceCount"
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBlackStatusBar()
        // The presenter must be set here, before initData and initObserver use mPresenter.
        mPresenter = LoginViewModel()
        initData()
        initObserver()
        findViewById<ImageView>(R.id.mDeviceManagerBack).setOnClickListener { finish() }
    }

    override fun onSuccess(o: Any?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_manager
    }

    /**
     * Returning null means this screen has no refresh layout, which fits the empty onRefresh and
     * onLoadMore.
     */
    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    override fun onRefresh() {

    }

    override fun onLoadMore() {

    }
}
