/*
 * Entry page for practising one level. onCreate reads the "level" extra, titles the page from it,
 * and hides each question-type button for which the AgInfo table has no rows at that level.
 * onResume shows the last mock-exam grade stored for the level. Each button either starts
 * DoExerciseActivity with a numeric "type" or opens the collection or error list page. Every
 * launch goes through gotoAct, so the level travels along.
 */
package com.zenreria.app.hzkjag.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.hzkjag.R;
import com.zenreria.app.hzkjag.base.BaseActivity;
import com.zenreria.app.hzkjag.base.MyApplication;
import com.zenreria.app.hzkjag.greendao.AgInfoDao;
import com.zenreria.app.hzkjag.until.MyUtil;
import com.zenreria.app.hzkjag.until.SpUtils;

/**
 * 某一部分的练习入口
 */
public class ReadyDoActivity extends BaseActivity {

    @BindView(R.id.tv_head_title_1)
    TextView tvHeadTitle1;
    @BindView(R.id.tv_ready_grade)
    TextView tvReadyGrade;
    @BindView(R.id.tv_ready_single)
    TextView tvReadySingle;
    @BindView(R.id.tv_ready_multi)
    TextView tvReadyMulti;
    @BindView(R.id.tv_ready_judge)
    TextView tvReadyJudge;
    @BindView(R.id.tv_ready_fill)
    TextView tvReadyFill;

    /**
     * Read once in onCreate, defaulting to 10001. It is used for the title, the per-type counts,
     * the stored grade and every launch bundle.
     */
    private int level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ready_do);
        ButterKnife.bind(this);
        level = getIntent().getIntExtra("level", 10001);
        tvHeadTitle1.setText(MyUtil.getTitleByLevel(level));
        //题库中没有的题型不显示
        TextView[] typeViews = {tvReadySingle, tvReadyMulti, tvReadyJudge, tvReadyFill};
        AgInfoDao agInfoDao = MyApplication.getDaosession().getAgInfoDao();
        for (int i = 0; i < typeViews.length; i++) {
            // Counts rows matching both the level and the type. For example, if no type-3 rows
            // exist at this level, the judge button is set to GONE.
            long count = agInfoDao.queryBuilder()
                    .where(AgInfoDao.Properties.Level.eq(level), AgInfoDao.Properties.Type.eq(i + 1))
                    .count();
            if (count == 0) {
                typeViews[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //上次模拟考试成绩
        int grade = SpUtils.getGrade(level, this);
        // -1 hides the grade row; any other value, including 0, is shown as the score.
        if (grade == -1) {
            tvReadyGrade.setVisibility(View.GONE);
        } else {
            tvReadyGrade.setVisibility(View.VISIBLE);
            tvReadyGrade.setText("上次模拟考试成绩：" + grade + "分");
        }
    }

    @OnClick({R.id.rl_back_1, R.id.tv_ready_random, R.id.tv_ready_order, R.id.tv_ready_exam, R.id.tv_ready_single,
            R.id.tv_ready_multi, R.id.tv_ready_judge, R.id.tv_ready_fill, R.id.tv_ready_note, R.id.tv_ready_collect,
            R.id.tv_ready_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_1:
                finish();
                break;
            case R.id.tv_ready_random:
                doExercise(11);
                break;
            case R.id.tv_ready_order:
                doExercise(12);
                break;
            case R.id.tv_ready_exam:
                doExercise(13);
                break;
            case R.id.tv_ready_single:
                doExercise(1);
                break;
            case R.id.tv_ready_multi:
                doExercise(2);
                break;
            case R.id.tv_ready_judge:
                doExercise(3);
                break;
            case R.id.tv_ready_fill:
                doExercise(4);
                break;
            case R.id.tv_ready_note:
                doExercise(14);
                break;
            case R.id.tv_ready_collect:
                gotoAct(CollectActivity.class);
                break;
            case R.id.tv_ready_error:
                gotoAct(ErrorListActivity.class);
                break;
        }
    }

    /**
     * Only the type is set here; gotoAct adds level and fromType to the same bundle.
     */
    private void doExercise(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        gotoAct(DoExerciseActivity.class, bundle);
    }

    private void gotoAct(Class aClass) {
        gotoAct(aClass, new Bundle());
    }

    //只看本部分
    private void gotoAct(Class aClass, Bundle bundle) {
        // Written into the caller's bundle, so this overwrites any level or fromType already in
        // it.
        bundle.putInt("level", level);
        bundle.putInt("fromType", 0);
        startActivity(aClass, bundle);
    }
}
