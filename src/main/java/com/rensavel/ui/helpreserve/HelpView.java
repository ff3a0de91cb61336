/*
 * Help-centre screen. onCreate pairs the question and answer string arrays in a HelpAdapter on the
 * list and attaches HelpItemClickListener, which reads the listView field directly. The activity
 * registers itself with ApplicationUtil on create and removes itself by local class name on
 * destroy. It reports resume and pause to Umeng analytics, and onBtnClick routes the title-bar
 * buttons.
 */
package com.rensavel.ui.helpreserve;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.ui.BaseActivity;
import com.rensavel.ui.adapter.HelpAdapter;
import com.rensavel.ui.common.CommonUtils;

/**
 * 帮助中心
 */
public class HelpView extends BaseActivity {

    private HelpAdapter adapter;
    /**
     * Package-private so HelpItemClickListener can reach it; it is assigned only in onCreate.
     */
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpview);
        ApplicationUtil.pushActivity(this);
        TextView titleTv = (TextView) findViewById(R.id.titleTV);
        titleTv.setText("帮助中心");

        // The question and answer arrays are handed to the adapter side by side, in resource
        // order.
        String[] question = getResources().getStringArray(R.array.helpview_question);
        String[] answer = getResources().getStringArray(R.array.helpview_answer);

        adapter = new HelpAdapter(HelpView.this, question, answer);
        listView = (ListView) findViewById(R.id.help_center_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new HelpItemClickListener(this));

    }

    /**
     * Dispatches the title-bar buttons by view id. Back closes the screen with the zoom animation,
     * menu opens the popup tagged OtherActivity and call dials. Other ids are ignored.
     */
    public void onBtnClick(View view) {
        switch (view.getId()) {

        // 返回
            case R.id.titleBtnMain:
                CommonUtils.closeActivityZoom(this);
                break;
            case R.id.titleBtnMenu:
                CommonUtils.showMenuPopup(view, HelpView.this, "OtherActivity");
                break;
            case R.id.titleBtnCall:
                CommonUtils.callPhone(HelpView.this);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        com.umeng.analytics.MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        com.umeng.analytics.MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ApplicationUtil.finishActivityByName(getLocalClassName());
        super.onDestroy();
    }

}
