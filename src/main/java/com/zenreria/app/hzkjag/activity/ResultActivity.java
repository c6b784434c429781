/*
 * Shows a mock-exam result built from the extras "second", "totalNum", "errorNum" and "level". It
 * derives the correct count and a percentage grade, saves the grade for the level through SpUtils,
 * and prints the score, time and counts. The back view closes the page.
 */
package com.zenreria.app.hzkjag.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.base.BaseActivity;
import com.zenreria.app.hzkjag.until.MyUtil;
import com.zenreria.app.hzkjag.until.SpUtils;

/**
 * 模拟考试成绩
 */
public class ResultActivity extends BaseActivity {

    @BindView(R.id.tv_head_title_1)
    TextView tvHeadTitle1;
    @BindView(R.id.tv_result_grade)
    TextView tvResultGrade;
    @BindView(R.id.tv_result_time)
    TextView tvResultTime;
    @BindView(R.id.tv_result_total)
    TextView tvResultTotal;
    @BindView(R.id.tv_result_error)
    TextView tvResultError;
    @BindView(R.id.tv_result_right)
    TextView tvResultRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        int second = bundle.getInt("second");
        int totalNum = bundle.getInt("totalNum");
        int errorNum = bundle.getInt("errorNum");
        int level = bundle.getInt("level", 10001);
        //未答的题算错题
        int rightNum = totalNum - errorNum;
        // Integer division rounds down. For example, 40 questions with 7 errors gives 33 right and
        // 3300 / 40 = 82.
        int grade = rightNum * 100 / totalNum;
        // Saved before display, under the same level that ReadyDoActivity passes to
        // SpUtils.getGrade.
        SpUtils.saveGrade(level, grade, this);

        tvHeadTitle1.setText(MyUtil.getTitleByLevel(level) + "模拟考试");
        tvResultGrade.setText("得分：" + grade + "分");
        // Seconds are split into minutes and a remainder, so 125 becomes 2分5秒.
        tvResultTime.setText("用时：" + second / 60 + "分" + second % 60 + "秒");
        tvResultTotal.setText("总题数：" + totalNum);
        tvResultError.setText("错题数：" + errorNum);
        tvResultRight.setText("答对：" + rightNum);
    }

    @OnClick(R.id.rl_back_1)
    public void onClick() {
        finish();
    }
}
