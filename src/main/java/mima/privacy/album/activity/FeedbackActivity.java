/*
 * Collects feedback text, a QQ number and a phone number, with a radio choice between advice and
 * question. Submit succeeds as long as at least one of the three text fields holds non-blank text;
 * it then shows a success toast and closes the screen, and the entered values are not used beyond
 * that check.
 */
package mima.privacy.album.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mima.privacy.album.ad.AdActivity;

import wifi.universal.password.viewer.R;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_qq)
    EditText editQq;
    @BindView(R.id.rg_advice)
    RadioGroup rgAdvice;
    @BindView(R.id.rb_advice_check)
    RadioButton rbAdviceCheck;
    @BindView(R.id.rb_question_check)
    RadioButton rbQuestionCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Marks the button for the checked id as checked; ids other than the two known buttons are
        // ignored.
        rgAdvice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = null;
                switch (checkedId) {
                    case R.id.rb_advice_check:
                        rb = rbAdviceCheck;
                        break;
                    case R.id.rb_question_check:
                        rb = rbQuestionCheck;
                        break;
                }
                if (rb == null) return;
                rb.setChecked(true);
            }
        });
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            String des = editDes.getText().toString();
            String qq = editQq.getText().toString();
            String phone = editPhone.getText().toString();
            // trim makes input of only spaces count as empty; for example a description of a
            // single space with empty QQ and phone shows the no-input toast and keeps the screen
            // open.
            if (des.trim().isEmpty() && qq.trim().isEmpty() && phone.trim().isEmpty()) {
                Toast.makeText(mActivity, "未输入内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void onBackClick(View v) {
        finish();
    }


}
