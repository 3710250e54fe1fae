/*
 * Collects feedback text and an email address and checks them on the device. The submit button
 * runs submitFeedback, which shows a success toast and closes the screen only when the main text
 * is non-empty and the email field contains an "@". Otherwise it shows a toast naming the first
 * check that failed.
 */
package nox.clean.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import nox.clean.R;
import nox.clean.activity.core.BaseActivity;
import nox.clean.activity.core.MainCoreActivity;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;

    private EditText mainEdit;

    private EditText nextEdit;

    private RelativeLayout buttonLayout;

    private void bindViews() {
        mainEdit = findViewById(R.id.feedback_main_edit);
        nextEdit = findViewById(R.id.feedback_next_edit);
        buttonLayout = findViewById(R.id.feedback_button_layout);
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setTitle(R.string.menu_text_feedback);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If getActivityStack() reports one entry or fewer, the main screen is started
                // first so leaving this one does not exit the app.
                if (getActivityStack().size() <= 1) {
                    MainCoreActivity.start(FeedbackActivity.this);
                }
                finish();
            }
        });
    }

    private void bindClick() {
        buttonLayout.setOnClickListener(this);
    }

    /**
     * The checks run in order, so empty main text is reported even when the email is also bad. The
     * email test only looks for an "@", so "a@" passes. Success returns early to skip the shared
     * error toast at the end.
     */
    private void submitFeedback() {
        int tipRes;
        if (!TextUtils.isEmpty(mainEdit.getText())) {
            String email = nextEdit.getText().toString();
            if (!TextUtils.isEmpty(email) && email.contains("@")) {
                Toast.makeText(FeedbackActivity.this, R.string.lbl_feedback_success, Toast.LENGTH_SHORT).show();
                finish();
                return;
            } else {
                tipRes = R.string.lbl_feedback_not_email;
            }
        } else {
            tipRes = R.string.lbl_feedback_no_empty;
        }
        Toast.makeText(FeedbackActivity.this, tipRes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_button_layout:
                submitFeedback();
                break;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        bindViews();
        // setupToolbar comes after setContentView because it looks up the toolbar in the inflated
        // layout.
        setupToolbar();
        bindClick();
    }

}
