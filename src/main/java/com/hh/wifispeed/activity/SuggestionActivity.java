/*
 * Feedback screen. The right-hand title text is relabelled as a submit button that calls
 * submitFeedback. submitFeedback checks the input, adds the user id and sends both to the advice
 * upload API through AppHelper.enqueue, with ResourceListInfo as the response type.
 */
package com.hh.wifispeed.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.hh.wifispeed.R;
import com.hh.wifispeed.MyApplication;
import com.hh.wifispeed.base.BaseActivity;
import com.hh.wifispeed.bean.ResourceListInfo;

import app.common.AppHelper;
import app.net.MainApiClient;
import app.net.interceptor.ResponseListener;
import app.ui.util.ConfigStore;
import app.ui.util.MessageUtils;

import java.util.HashMap;

public class SuggestionActivity extends BaseActivity {
    @BindView(R.id.et_suggestion) public EditText editText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void initView() {
        setTitleText("意见反馈");
        tv_titleRight.setText("提交");
        tv_titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
    }


    @Override
    public void submitFeedback() {
        // Input that is empty or only whitespace sends nothing, and the toast shows the field's
        // hint text as the prompt. This relies on the field having a hint, since
        // getHint().toString() is called on it.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            MessageUtils.showToast(this, editText.getHint().toString());
            return;
        }
        // The screen thanks the user and closes once the server has stored the feedback; on an
        // error it shows the message and stays open with the text.
        String desc = editText.getText().toString().trim();
        ResponseListener resp = new ResponseListener() {

            @Override
            public void onSuccess(Object responseData) {
                MessageUtils.showToast(SuggestionActivity.this, "提交成功！非常感谢您的意见反馈，我们会及时查阅改进！");
                finish();
            }

            @Override
            public void onError(String code, String message, String content) {
                // Appending an empty string turns a null message into the text "null" instead of
                // passing null to the toast.
                MessageUtils.showToast(SuggestionActivity.this, message + "");
            }
        };
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("feedbackDesc", desc + "");
        // When the cached user id is empty, it is read from ConfigStore and stored back on
        // MyApplication, so later calls skip the lookup.
        if (TextUtils.isEmpty(MyApplication.userId)) {
            MyApplication.userId = ConfigStore.getUserId(MyApplication.instance);
        }
        requestMap.put("userId", MyApplication.userId);
        AppHelper.enqueue(MainApiClient.getApi().uploadAdvice(AppHelper.toRequestBody(requestMap)), resp, ResourceListInfo.class);
    }
}
