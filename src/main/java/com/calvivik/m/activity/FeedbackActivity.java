/*
 * A feedback form screen. On creation it requests the list of question types, shows a spinner, and
 * then shows either a three-column grid of toggle buttons or a tappable failure text that retries
 * the request. Toggling a button adds or removes that type's key in selectedTypeIds. Submit checks
 * that a type is chosen, a description is given and the phone is a valid mobile number. It then
 * posts a JSON body built from the selection, the logged-in user and device and app details, and
 * swaps the form for the success container when the reply's result is 1.
 */
package com.calvivik.m.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenganda.cms.R;
import com.calvivik.m.AppContext;
import com.calvivik.m.commons.widgets.EBTProgress;
import com.calvivik.m.data.bean.FeedbackQuestion;
import com.calvivik.m.data.bean.UserInfo;
import com.calvivik.m.data.rxModel.RxDataRequest;

import app.core.base.ApiManager;
import app.core.base.config.AppVersion;
import base.common.core.lib.util.AppLogger;
import app.core.base.lib.helper.ErrorHandler;
import app.core.base.ui.BaseActivity;
import app.download.util.EventTracker;
import app.core.base.util.ValidateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class FeedbackActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_description)
    public EditText etDescription;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.action_submit)
    public Button actionSubmit;
    @BindView(R.id.progress_bar)
    public EBTProgress progressBar;
    @BindView(R.id.success_container)
    public LinearLayout successContainer;
    @BindView(R.id.content)
    public ScrollView content;
    @BindView(R.id.type_progress)
    public ProgressBar typeProgress;
    @BindView(R.id.load_type_fail)
    public TextView loadTypeFail;
    @BindView(R.id.desc)
    public TextView desc;
    @BindView(R.id.table_layout)
    public TableLayout tableLayout;
    /**
     * Buttons per table row; populateTypeButtons derives the row count and each button's row from
     * it.
     */
    public int columnCount=3;
    /**
     * Keys of the currently checked type buttons. onCheckedChanged writes them, and the submit
     * check and buildFeedbackJson read them; being a set, repeated checks of one key keep a single
     * entry.
     */
    public HashSet<Integer> selectedTypeIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
        setTitle("意见反馈");
        // The layout is inflated into a view first, so ButterKnife binds against that view rather
        // than looking up the window.
        View view = View.inflate(this, R.layout.layout_4feedback, null);
        setContentView(view);
        ButterKnife.bind(this,view);
        desc.setText("感谢您对"+getResources().getString(R.string.app_name)+"的关注与支持，我们会认真处理您的反馈意见，尽快修复和完善相关功能！");
        // Created before loadFeedbackTypes so that the buttons it later builds have a set to
        // update.
        selectedTypeIds = new HashSet<>();
        // The submit spinner and success panel start hidden, leaving only the form content
        // visible.
        progressBar.setVisibility(View.GONE);
        successContainer.setVisibility(View.GONE);
        loadFeedbackTypes();
    }

    private void showFeedbackTypes(List<FeedbackQuestion> feedbackTypeList){
        // A null or empty list is treated like a failed load: the retry text shows and the table
        // stays hidden.
        if(feedbackTypeList==null||feedbackTypeList.size()<=0){
            typeProgress.setVisibility(View.GONE);
            loadTypeFail.setVisibility(View.VISIBLE);
            tableLayout.setVisibility(View.GONE);
        }else {
            typeProgress.setVisibility(View.GONE);
            loadTypeFail.setVisibility(View.GONE);
            tableLayout.setVisibility(View.VISIBLE);
            populateTypeButtons(feedbackTypeList);
        }
    }

    private void showTypeLoadError(Throwable e){
        typeProgress.setVisibility(View.GONE);
        loadTypeFail.setVisibility(View.VISIBLE);
        tableLayout.setVisibility(View.GONE);
        ErrorHandler.handle(this, e);
        AppLogger.e(e.getMessage());

    }

    /**
     * Reads the whole body as text and parses it as JSON. Result 1 hides the form and shows
     * success, and any other result only hides the spinner, so the form stays editable. A null
     * body, non-JSON text or a missing result key throws, is caught, and ends in a failure toast.
     */
    private void onFeedbackSubmitted(Response<ResponseBody> remoteResponse){
        String body = null;
        try {
            body = remoteResponse.body().string();
            JSONObject json = new JSONObject(body);
            if (json.getInt("result") == 1) {
                progressBar.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                successContainer.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this,"提交失败",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Network or transport failures land here instead of onFeedbackSubmitted; only the spinner is
     * hidden, so the form remains for another try.
     */
    private void onFeedbackSubmitError (Throwable e){
        progressBar.setVisibility(View.GONE);
        ErrorHandler.handle(this, e);
        AppLogger.e(e.getMessage());

    }

    /**
     * Builds the request body: sysCode, the selected keys as a JSON array in the set's iteration
     * order (not the order of taps), the description and phone, the user's id and name, the OS
     * release and model, and a fixed app label with its version name. Any exception, such as one
     * from a null user info, is caught and the method returns null.
     */
    public final String buildFeedbackJson(String description,String phone){
        try {
            UserInfo userInfo = AppContext.getUserInfo();
            JSONObject object = new JSONObject();
            object.put("sysCode","Question");
            object.put("questionType",new JSONArray(selectedTypeIds));
            object.put("description",description);
            object.put("connectTel",phone);
            object.put("agentId",userInfo.getUserId());
            object.put("agentName",userInfo.getUserName());
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("opreateSys", Build.VERSION.RELEASE);
            deviceInfo.put("device",Build.MODEL);
            object.put("deviceInfo",deviceInfo);
            JSONObject appinfo = new JSONObject();
            appinfo.put("app", "ZYJ-Android");
            appinfo.put("appVesion", AppVersion.getVersionName());
            object.put("appInfo",appinfo);
            AppLogger.json(object.toString());
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rebuilds the grid from scratch, so a retry replaces old buttons. Rows are made first so
     * every button finds its row by index: with 7 types and columnCount 3, 7/3 = 2 plus 1 for the
     * remainder gives 3 rows, and item 6 goes to row 6/3 = 2 alone.
     */
    public final void populateTypeButtons(List<FeedbackQuestion> feedbackQuestionList){
        tableLayout.removeAllViews();
        int rowCount = feedbackQuestionList.size()/columnCount+(feedbackQuestionList.size()%columnCount>0?1:0);
        TableLayout.LayoutParams tableLayoutlp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);
        // 设置TableRow的间距
        tableLayoutlp.setMargins(0, 10, 0, 10);
        for (int rowCt = 0;rowCt<rowCount;rowCt++){
            TableRow tmpRow = new TableRow(this);
            tmpRow.setOrientation(TableRow.HORIZONTAL);
            tableLayout.addView(tmpRow, tableLayoutlp);
        }
        // tablerow的布局属性
        TableRow.LayoutParams rowlp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT);
        // Zero width with weight 1 makes the buttons in a row split its width by weight instead of
        // by text length.
        rowlp.weight = 1;
        rowlp.width = 0;
        for (int i=0;i<feedbackQuestionList.size();i++){
            TableRow targetRow = (TableRow) tableLayout.getChildAt(i/columnCount);
            ToggleButton btn = (ToggleButton) View.inflate(this,R.layout.layout_4feedback_type,null);
            btn.setText(feedbackQuestionList.get(i).getValue());
            btn.setTextOn(feedbackQuestionList.get(i).getValue());
            btn.setTextOff(feedbackQuestionList.get(i).getValue());
            // The tag carries the type's key, and onCheckedChanged casts it to String and parses
            // it as an Integer, so each key must be numeric text.
            btn.setTag(feedbackQuestionList.get(i).getId().getKey());
            btn.setOnCheckedChangeListener(this);
            targetRow.addView(btn,rowlp);
        }
    }
    /**
     * Shows only the spinner, then fetches the types on an io thread and delivers the list or the
     * error on the main thread, where both handlers change view visibility. The load-failure view
     * calls this again as a retry.
     */
    public final void loadFeedbackTypes(){
        tableLayout.setVisibility(View.GONE);
        loadTypeFail.setVisibility(View.GONE);
        typeProgress.setVisibility(View.VISIBLE);
        ApiManager.getApiService().gotoFeedbackTypes(" https://api.sample-agency.example/bsns/common/syscode",RxDataRequest.getRestHeader("/api/common/syscode"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (list) -> {
                            showFeedbackTypes(list);
                        },
                        (throwable) -> {
                            showTypeLoadError(throwable);
                        }
                );
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A tag that is not numeric text throws NumberFormatException here.
        Integer tag = Integer.valueOf((String) buttonView.getTag());
        if(isChecked){
            selectedTypeIds.add(tag);
        }else {
            selectedTypeIds.remove(tag);
        }
    }

    /**
     * Submit runs its checks in order (a type selected, a description, a phone, a mobile number
     * format), and the first one that fails shows a toast and returns before any request. The
     * retry text reloads the types.
     */
    @OnClick({R.id.action_submit,R.id.load_type_fail})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.action_submit:
                EventTracker.onEvent("submit_feedback");
                String description = etDescription.getText().toString().trim();
                String contactPhone = etPhone.getText().toString().trim();
                if(selectedTypeIds.size()<1){
                    Toast.makeText(this,"请选择问题类型",Toast.LENGTH_SHORT).show();
                    return ;
                }
                if(TextUtils.isEmpty(description)){
                    Toast.makeText(this,"请填写问题描述",Toast.LENGTH_SHORT).show();
                    return ;
                }
                if(TextUtils.isEmpty(contactPhone)){
                    Toast.makeText(this,"请填写联系方式",Toast.LENGTH_SHORT).show();
                    return ;
                }
                if(!ValidateUtils.isMobileNumber(contactPhone)){
                    Toast.makeText(this,"手机格式不正确",Toast.LENGTH_SHORT).show();
                    return ;
                }
                // The spinner is shown before the request and is hidden by each of the two result
                // handlers.
                progressBar.setVisibility(View.VISIBLE);
                // Whatever buildFeedbackJson returns, null included, is passed as the body; the
                // reply comes back on the main thread.
                ApiManager.getApiService().gotoFeedback(" https://api.sample-agency.example/bsns/common/feedback",RxDataRequest.getRestHeader("/api/common/feedback"),buildFeedbackJson(description,contactPhone))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (remoteResponse) -> {
                                    onFeedbackSubmitted(remoteResponse);
                                },
                                (throwable) -> {
                                    onFeedbackSubmitError(throwable);
                                }
                        );
                break;
            case R.id.load_type_fail:
                loadFeedbackTypes();
                break;
            default:
                break;
        }
    }
}
