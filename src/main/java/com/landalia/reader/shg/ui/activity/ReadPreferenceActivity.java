/*
 * Lets the user pick a gender and reading preferences, stores them through PreferenceManager and
 * moves on to MainActivity. initData loads the saved sex and preference strings and the show_back
 * flag. initWidget hides the back arrow if needed and may show the privacy dialog, and
 * processLogic checks the saved gender and fills ReadPreferenceView with one of two fixed label
 * arrays. The view's selection callback turns the start button on or off. Start saves the choices
 * and skip does not, but both set the entered flag before leaving.
 */
package com.landalia.reader.shg.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.landalia.reader.shg.R;
import com.landalia.reader.shg.ui.base.BaseActivity;
import com.landalia.reader.shg.ui.dialog.PrivacyPolicyDialog;
import com.landalia.reader.shg.widget.ReadPreferenceView;
import com.coorchice.library.SuperTextView;

import unnamed.PreferenceManager;

public class ReadPreferenceActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_skip)
    public TextView mTvSkip;
    @BindView(R.id.radioButton_male)
    public RadioButton mRadioButtonMale;
    @BindView(R.id.radioButton_female)
    public RadioButton mRadioButtonFemale;
    @BindView(R.id.radioGroup_sex)
    public RadioGroup mRadioGroupSex;
    @BindView(R.id.tv_start)
    public SuperTextView mTvStart;
    @BindView(R.id.read_preference_view)
    public ReadPreferenceView mReadPreferenceView;
    /**
     * Loaded in initData; only the exact value "female" selects the female branch.
     */
    public String mSex;
    public String mReadPreference;
    public boolean mShowBack;

    /**
     * Ten labels each, handed to ReadPreferenceView as the options for that gender.
     */
    public static final String[] male = {"都市生活", "异术超能", "商业大亨", "娱乐明星", "东方玄幻", "古典仙侠", "奇幻修真", "异世大陆", "都市高手", "架空历史"};
    public static final String[] female = {"穿越时空", "都市纯爱", "宫斗宅斗", "古色古香", "青春纯爱", "妖精情缘", "总裁豪门", "女尊女强", "仙侠幻情", "重生异能"};


    @Override
    public int getContentId() {
        return R.layout.activity_read_preference;
    }

    @Override
    public void initClick() {
        super.initClick();
        mIvBack.setOnClickListener(view -> onBackPressed());
        mTvSkip.setOnClickListener(view -> {
            PreferenceManager.getInstance().putBoolean("entered", true);
            goToMainActivity();
        });
        mTvStart.setOnClickListener(view -> {
            PreferenceManager.getInstance().putBoolean("entered", true);
            sendReadPreference();
            goToMainActivity();
        });
        // Rebuilds the view with the preference string loaded at startup, not the current
        // selection; any id other than the male button takes the female list.
        mRadioGroupSex.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioButton_male) {
                mReadPreferenceView.setData(ReadPreferenceView.Gender.MALE, mReadPreference, male);
            } else {
                mReadPreferenceView.setData(ReadPreferenceView.Gender.FEMALE, mReadPreference, female);
            }
        });
        mReadPreferenceView.setOnSelectChangeListener(selected -> onSelect(selected));
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent() != null) {
            // Defaults to true when the extra is absent; if getIntent were null, the field keeps
            // false and the back arrow is hidden.
            mShowBack = getIntent().getBooleanExtra("show_back", true);
        }
        mSex = PreferenceManager.getInstance().getString("sex");
        mReadPreference = PreferenceManager.getInstance().getString("read_preference");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvTitle.setText("阅读偏好");
        // Depends on initData having set mShowBack before this runs.
        if (!mShowBack) {
            mIvBack.setVisibility(View.GONE);
        }
        showPrivacyPolicyDialog();

    }

    @Override
    public void processLogic() {
        super.processLogic();
        initReadPreference();
    }

    private void showPrivacyPolicyDialog() {
        // The dialog appears each time until the privacy_policy flag is stored as true.
        if (!PreferenceManager.getInstance().getBoolean("privacy_policy", false)) {
            new PrivacyPolicyDialog(this).show();
        }
    }

    private void initReadPreference() {
        if ("female".equals(mSex)) {
            mRadioButtonFemale.setChecked(true);
            mReadPreferenceView.setData(ReadPreferenceView.Gender.FEMALE, mReadPreference, female);
        } else {
            mRadioButtonMale.setChecked(true);
            mReadPreferenceView.setData(ReadPreferenceView.Gender.MALE, mReadPreference, male);
        }
        // Start is enabled only when a non-empty preference was saved; null or "" leaves it in the
        // unselected color.
        onSelect(!TextUtils.isEmpty(mReadPreference));
    }

    private void onSelect(boolean selected) {
        // setOnClickListener marks a view clickable, so this keeps Start disabled only if it runs
        // after initClick has attached its listener.
        mTvStart.setClickable(selected);
        String selectedColor;
        if (selected) {
            selectedColor = "#FA6E29";
        } else {
            selectedColor = "#CCCCCC";
        }
        mTvStart.setSolid(Color.parseColor(selectedColor));
    }

    private void sendReadPreference() {
        String sex = getCheckedSex();
        String selectedText = mReadPreferenceView.getSelectedText();
        PreferenceManager.getInstance().putString("sex", sex);
        PreferenceManager.getInstance().putString("read_preference", selectedText);
    }

    private String getCheckedSex() {
        int checkedId = mRadioGroupSex.getCheckedRadioButtonId();
        if (checkedId == R.id.radioButton_male) {
            return "male";
        } else {
            // Also covers no selection: getCheckedRadioButtonId then returns -1, which yields
            // "female".
            return "female";
        }
    }

    private void goToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes this screen so back from MainActivity does not return here; the
        // transition override follows the start and finish so both use a fade.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
