/*
 * Binds the ExchangeRecordActivity layout. The refresh layout, recycler view and title text go
 * into the activity's fields, and the back button gets a debouncing listener that calls
 * onClickView. unbind, allowed only once, clears those fields and detaches that listener.
 */
package com.pelnoren.topstudent.view.activity.inclass;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.R;

public class ExchangeRecordActivity_ViewBinding implements Unbinder {
    public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity a, View b){
        this.activity=a;
        a.smartRefreshLayout= Utils.findRequiredViewAsType(b,R.id.smartRefreshLayout,"field 'smartRefreshLayout'",SmartRefreshLayout.class);
        a.recyclerView= Utils.findRequiredViewAsType(b,R.id.recyclerView,"field 'recyclerView'",RecyclerView.class);
        a.tv_title= Utils.findRequiredViewAsType(b,R.id.tv_title,"field 'tv_title'",TextView.class);
        // The back button has no field in the activity, so its view is kept here only so unbind
        // can remove the listener.
        this.backView= Utils.findRequiredView(b,R.id.img_back,"method 'onClickView'");
        this.backView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View v){
                a.onClickView(v);
            }
        });
    }
    @Override
    public void unbind(){
        ExchangeRecordActivity a=this.activity;
        // A second call throws, because the first one already set activity to null.
        if(a==null)throw new IllegalStateException("Bindings already cleared.");
        this.activity=null;
        a.smartRefreshLayout=null;
        a.recyclerView=null;
        a.tv_title=null;
        this.backView.setOnClickListener(null);
        this.backView=null;
    }
    private ExchangeRecordActivity activity;
    private View backView;
}
