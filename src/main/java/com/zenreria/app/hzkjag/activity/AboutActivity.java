/*
 * Shows an about screen whose header title and body text are set in onCreate, with the body built
 * from the installed package's version name; tapping the back row closes it.
 */
package com.zenreria.app.hzkjag.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.base.BaseActivity;
import com.zenreria.app.hzkjag.until.PackageInfoUtil;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.tv_about)
    TextView mTvAbout;
    @BindView(R.id.tv_head_title_1)
    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        titleText.setText("关于我们");

        PackageInfo packageInfo = PackageInfoUtil.getPackageInfo(this);
        String version = packageInfo.versionName;
        // With versionName "1.2" the text reads "软件版本：V1.2", then a blank line, then the app title
        // line; the empty-string piece adds nothing.
        String s = "软件版本：" + "V" + "" + version + "\n" + "\n" + "安规考试题库"+"\n";
        mTvAbout.setText(s);
    }

    @OnClick(R.id.rl_back_1)
    public void onClick() {
        finish();
    }
}
