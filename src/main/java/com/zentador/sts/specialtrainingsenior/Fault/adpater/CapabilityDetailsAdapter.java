/*
 * Binds each analysed paper item into one list row. The row shows a cleaned-up question title, a
 * single stacked horizontal bar of four grade proportions, and a donut chart of the sub-reviews of
 * one competence at a time. The competence is chosen through a three-tab strip, and binding draws
 * the first competence directly. Several fields (colour and tab lists, proportions, grade names,
 * the centre text) are shared by all rows and overwritten on every bind, so they hold only the
 * values of the row bound last. Taps on the row or the bar chart go to an optional external
 * listener. Taps on images in the title reach a handler that opens a gallery.
 */
package com.zentador.sts.specialtrainingsenior.Fault.adpater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.ibooker.richtext.RichTextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.zentador.sts.specialtrainingsenior.Activity.ImgGalleryActivity;
import com.zentador.sts.specialtrainingsenior.Fault.bean.CapabilityDetailsBean.DataBean.PaperItemCoreAnalyzesBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.IsPad;
import com.zentador.sts.specialtrainingsenior.Util.LinkMovementMethodExt;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;

import java.util.ArrayList;
import java.util.List;

public class CapabilityDetailsAdapter extends RecyclerView.Adapter<CapabilityDetailsAdapter.MyViewHolder> {
    /**
     * Backing items, one row each; the list is held by reference, and getItemCount reads its size.
     */
    private List<PaperItemCoreAnalyzesBean> mList;
    private Context context;
    private List<String> colorList = new ArrayList<>();
    private List<String> lists = new ArrayList<>();
    String total = "";
    private MathTextView spansManager;
    float excellentProportion, goodProportion, passProportion, effortProportion;

    public CapabilityDetailsAdapter(List<PaperItemCoreAnalyzesBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.capability_details_adapter_view, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Builds the four stack colours, in the same order as the stacked values in the bar entry:
     * excellent, good, pass, needs-effort.
     */
    private int[] getColors() {
        // have as many colors as stack-values per entry
        int[] colors = new int[4];
        int[] col = {
                Color.parseColor("#FF6296F9"),
                Color.parseColor("#FF94CC59"),
                Color.parseColor("#FFFFC364"),
                Color.parseColor("#FFD96767")
        };
        // The source array also has four entries, so the copy fills the result exactly.
        System.arraycopy(col, 0, colors, 0, col.length);
        return colors;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A new MathTextView is made for each bind and tied to this row's title view; the field
        // then points to the row bound last.
        spansManager = new MathTextView(context, holder.capability_paper_title);
        // The row keeps its position as a tag, and the click listeners below capture the same
        // position.
        holder.itemView.setTag(position);
        //设置回调监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.setOnItemClickListener(v, position);
                }
            }
        });
        // Five pie slice colours, used in turn by slice index modulo 5; for example, a sixth slice
        // (j = 5) reuses the first colour.
        colorList.clear();
        colorList.add("#FF6296F9");
        colorList.add("#FF98B8F7");
        colorList.add("#FF8A96FC");
        colorList.add("#FFF9B1BE");
        colorList.add("#FFC5C5C5");
        // The three tab labels. onTabSelected matches them by text, and their order gives the
        // index into the item's core review list: 0, 1 and 2.
        lists.clear();
        lists.add("运算能力");
        lists.add("推理能力");
        lists.add("应用意识");

        // The target line is shown only when the item has a non-empty target; otherwise it is
        // removed from the layout.
        if (!IsPad.isEmpty(mList.get(position).getTarget())) {
            holder.capability_paper_target.setVisibility(View.VISIBLE);
            holder.capability_paper_target.setText("【目标】" + mList.get(position).getTarget());
        } else {
            holder.capability_paper_target.setVisibility(View.GONE);
        }
        String capability_paper_title = "【题目】" + mList.get(position).getTitle();
        // Order matters. The &nbsp; inserted by the first two replacements is stripped again by
        // the later &nbsp; removal, so a fraction placeholder ends as "( )" and "#@" vanishes.
        // &lt;/&gt; are decoded before the <P> removal, so encoded paragraph tags are stripped
        // too. Every </span> becomes "$", not only the math-tex ones.
        String replace = capability_paper_title.replace("$$/frac{(##)}{(##)}$$", "( &nbsp;&nbsp;&nbsp;&nbsp;)")
                .replace("#@", "&nbsp;&nbsp;&nbsp;&nbsp;")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&nbsp;", "")
                .replaceAll("<P>", "")
                .replaceAll("</P>", "")
                .replace("<span class=\"math-tex\">", "$")
                .replace("</span>", "$");
        // The cleaned text is handed to the MathTextView bound to this title, and its result
        // becomes the title's content.
        holder.capability_paper_title.setText(spansManager.setMatterAdapters(replace));
        // Taps in the title are routed through LinkMovementMethodExt with this adapter's handler,
        // filtered to ImageSpan; the handler at the end of the class expects the tapped spans as
        // ImageSpan objects.
        holder.capability_paper_title.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
        // Row headings count from 1, so position 0 is shown as the first assessment question.
        holder.capability_paper_name.setText("核心素养测评题" + (position + 1));
        // The proportions are reset because they are shared fields. A grade missing from this item
        // then stays 0 instead of keeping the previous row's value.
        excellentProportion = 0;
        goodProportion = 0;
        passProportion = 0;
        effortProportion = 0;

        holder.chart.getDescription().setEnabled(false);

        holder.chart.setPinchZoom(false);

        holder.chart.setDrawGridBackground(false);
        holder.chart.setDrawBarShadow(false);

        holder.chart.setDrawValueAboveBar(false);
        holder.chart.setHighlightFullBarEnabled(false);

        // hide all axes
        XAxis xAxis = holder.chart.getXAxis();
        xAxis.setEnabled(false);
        YAxis rightAxis = holder.chart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = holder.chart.getAxisLeft();
        leftAxis.setEnabled(false);
        // The axis is capped at 100, so a stack whose four values add up to 100 spans the whole
        // bar.
        holder.chart.getAxisLeft().setAxisMaximum(100f);

        Legend l = holder.chart.getLegend();
        l.setEnabled(false);
        ArrayList<BarEntry> yVals = new ArrayList<>();
        //当有优、良、合格、努力的时候
        for (int i = 0; i < mList.get(position).getEvaluationInfos().size(); i++) {
            if (mList.get(position).getEvaluationInfos().get(i).getEvaluationName().equals("优秀")) {
                excellentProportion = mList.get(position).getEvaluationInfos().get(i).getProportion();
                excellentName = "优秀";
            } else if (mList.get(position).getEvaluationInfos().get(i).getEvaluationName().equals("良好")) {
                goodProportion = mList.get(position).getEvaluationInfos().get(i).getProportion();
                goodName = "良好";
            } else if (mList.get(position).getEvaluationInfos().get(i).getEvaluationName().equals("合格")) {
                passProportion = mList.get(position).getEvaluationInfos().get(i).getProportion();
                passName = "合格";
            } else if (mList.get(position).getEvaluationInfos().get(i).getEvaluationName().equals("须努力")) {
                effortProportion = mList.get(position).getEvaluationInfos().get(i).getProportion();
                effortName = "须努力";
            }
        }
        String[] arr = {excellentName, goodName, passName, effortName};
        // One bar at x = 0 carries the four proportions as stacked segments, with the grade names
        // attached as its data.
        yVals.add(new BarEntry(0, new float[]{excellentProportion, goodProportion, passProportion, effortProportion}, arr));
        // A recycled holder already has a data set, so only its values are replaced and the chart
        // is told to recompute; colours and bar width stay as first set.
        if (holder.chart.getData() != null &&
                holder.chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) holder.chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            holder.chart.getData().notifyDataChanged();
            holder.chart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals, "");
            set1.setDrawIcons(false);
            set1.setColors(getColors());
            set1.setStackLabels(new String[]{"Births", "Divorces", "Marriages"});
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setDrawValues(false);
            // The only bar sits at x = 0, and setFitBars below adjusts the x range so this wide
            // bar is not cut off.
            data.setBarWidth(25f);
            holder.chart.setData(data);
        }
        holder.chart.setFitBars(true);
        holder.chart.invalidate();
        // A tap on the chart reports the same row position as a tap on the row itself.
        holder.chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.setOnItemClickListener(v, position);
                }
            }
        });
        // Donut settings: a white hole covering 58% of the radius inside a translucent ring out to
        // 61%, with centre text and slice highlighting on tap.
        holder.pieChart.setUsePercentValues(false);
        holder.pieChart.getDescription().setEnabled(false);
        holder.pieChart.setDragDecelerationFrictionCoef(0.95f);
        holder.pieChart.setNoDataText("暂未获取到数据");

        holder.pieChart.setDrawHoleEnabled(true);
        holder.pieChart.setHoleColor(Color.WHITE);

        holder.pieChart.setTransparentCircleColor(Color.WHITE);
        holder.pieChart.setTransparentCircleAlpha(110);

        holder.pieChart.setHoleRadius(58f);
        holder.pieChart.setTransparentCircleRadius(61f);

        holder.pieChart.setDrawCenterText(true);

        holder.pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        holder.pieChart.setRotationEnabled(true);
        holder.pieChart.setHighlightPerTapEnabled(true);
        Legend li = holder.pieChart.getLegend();
        li.setEnabled(false);

        // These two lists are final so the tab listener can capture them. The same entries list is
        // handed to the pie data set further down, and the listener clears and refills it.
        final ArrayList<Integer> colors = new ArrayList<>();
        final ArrayList<PieEntry> entries = new ArrayList<>();
        //核心素养
        // a recycled holder still carries the tabs and listener of its previous item
        holder.levelTabLayout.clearOnTabSelectedListeners();
        holder.levelTabLayout.removeAllTabs();
        // The tabs are added before the listener is attached, so the first tab being selected as
        // it is added triggers no callback. The bind fills the first competence's slices itself
        // further down.
        for (int i = 0; i < lists.size(); i++) {
            holder.levelTabLayout.addTab(holder.levelTabLayout.newTab().setText(lists.get(i)));
        }
        holder.levelTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text picks the review index: the first label needs at least 1 review and
                // uses index 0, the second needs 2 and uses index 1, the third needs 3 and uses
                // index 2. Anything else shows the no-data placeholder with an emptied slice list.
                holder.pieChart.invalidate();
                entries.clear();
                if (tab.getText().equals("运算能力") && !IsPad.isEmpty(mList.get(position).getItemCoreReviewList()) && mList.get(position).getItemCoreReviewList().size() >= 1) {
                    holder.pieChart.setVisibility(View.VISIBLE);
                    holder.level_name_show.setVisibility(View.VISIBLE);
                    holder.not_data_img.setVisibility(View.GONE);
                    if (mList.get(position).getItemCoreReviewList().get(0).getSubCoreReviewList().size() > 0) {
                        holder.pieChart.setVisibility(View.VISIBLE);
                        for (int j = 0; j < mList.get(position).getItemCoreReviewList().get(0).getSubCoreReviewList().size(); j++) {
                            // Each sub-review becomes one slice sized by its proportion, and its
                            // colour is taken in turn from the five-colour list.
                            entries.add(new PieEntry((float) mList.get(position).getItemCoreReviewList().get(0).getSubCoreReviewList().get(j).getProportion()));
                            colors.add(Color.parseColor(colorList.get(j % 5).trim()));
                            // The centre text becomes that competence's level name; it is assigned
                            // once per slice with the same value.
                            total = mList.get(position).getItemCoreReviewList().get(0).getLevelName();
                        }
                    } else {
                        holder.pieChart.setVisibility(View.GONE);
                        holder.level_name_show.setVisibility(View.GONE);
                        holder.not_data_img.setVisibility(View.VISIBLE);
                    }
                } else if (tab.getText().equals("推理能力") && !IsPad.isEmpty(mList.get(position).getItemCoreReviewList()) && mList.get(position).getItemCoreReviewList().size() >= 2) {
                    if (mList.get(position).getItemCoreReviewList().get(1).getSubCoreReviewList().size() > 0) {
                        holder.pieChart.setVisibility(View.VISIBLE);
                        holder.level_name_show.setVisibility(View.VISIBLE);
                        holder.not_data_img.setVisibility(View.GONE);
                        for (int j = 0; j < mList.get(position).getItemCoreReviewList().get(1).getSubCoreReviewList().size(); j++) {
                            entries.add(new PieEntry((float) mList.get(position).getItemCoreReviewList().get(1).getSubCoreReviewList().get(j).getProportion()));
                            colors.add(Color.parseColor(colorList.get(j % 5).trim()));
                            total = mList.get(position).getItemCoreReviewList().get(1).getLevelName();
                        }
                    } else {
                        holder.pieChart.setVisibility(View.GONE);
                        holder.level_name_show.setVisibility(View.GONE);
                        holder.not_data_img.setVisibility(View.VISIBLE);
                    }
                } else if (tab.getText().equals("应用意识") && !IsPad.isEmpty(mList.get(position).getItemCoreReviewList()) && mList.get(position).getItemCoreReviewList().size() >= 3) {
                    // In this branch the charts are made visible before the emptiness check, and
                    // the else branch below hides them again.
                    holder.pieChart.setVisibility(View.VISIBLE);
                    holder.level_name_show.setVisibility(View.VISIBLE);
                    holder.not_data_img.setVisibility(View.GONE);
                    if (mList.get(position).getItemCoreReviewList().get(2).getSubCoreReviewList().size() > 0) {
                        holder.pieChart.setVisibility(View.VISIBLE);
                        for (int j = 0; j < mList.get(position).getItemCoreReviewList().get(2).getSubCoreReviewList().size(); j++) {
                            entries.add(new PieEntry((float) mList.get(position).getItemCoreReviewList().get(2).getSubCoreReviewList().get(j).getProportion()));
                            colors.add(Color.parseColor(colorList.get(j % 5).trim()));
                            total = mList.get(position).getItemCoreReviewList().get(2).getLevelName();
                        }
                    } else {
                        holder.pieChart.setVisibility(View.GONE);
                        holder.level_name_show.setVisibility(View.GONE);
                        holder.not_data_img.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.pieChart.setVisibility(View.GONE);
                    holder.level_name_show.setVisibility(View.GONE);
                    holder.not_data_img.setVisibility(View.VISIBLE);
                }
                // The center text and the slices follow the selected tab, styled as in the bind.
                SpannableStringBuilder builder = new SpannableStringBuilder(total);
                builder.setSpan(new AbsoluteSizeSpan(60, true), 0, String.valueOf(total).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(38, true), String.valueOf(total).length(), total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2fb8ec")), 0, total.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.pieChart.setCenterText(builder);
                // The data object set during the bind exists by the time a tab can be tapped. Its
                // values are recomputed from the refilled entries before the redraw.
                holder.pieChart.getData().notifyDataChanged();
                holder.pieChart.notifyDataSetChanged();
                holder.pieChart.invalidate();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // When all four grade proportions are 0 the bar area is hidden and the placeholder shown.
        // For example, an item with no matching grade names ends up here.
        if (excellentProportion == 0 && goodProportion == 0 && passProportion == 0 && effortProportion == 0) {
            holder.all_not_date.setVisibility(View.GONE);
            holder.not_data_imgs.setVisibility(View.VISIBLE);
        } else {
            holder.all_not_date.setVisibility(View.VISIBLE);
            holder.not_data_imgs.setVisibility(View.GONE);
        }
        // Binding shows the first competence (review index 0), the same as the first tab, when it
        // has at least one sub-review; otherwise the donut and level name are hidden and the
        // placeholder shown.
        if (!IsPad.isEmpty(mList.get(position).getItemCoreReviewList()) && mList.get(position).getItemCoreReviewList().size() >= 1 && mList.get(position).getItemCoreReviewList().get(0).getSubCoreReviewList().size() > 0) {
            holder.pieChart.setVisibility(View.VISIBLE);
            holder.level_name_show.setVisibility(View.VISIBLE);
            holder.not_data_img.setVisibility(View.GONE);
            for (int i = 0; i < mList.get(position).getItemCoreReviewList().get(0).getSubCoreReviewList().size(); i++) {
                entries.add(new PieEntry((float) mList.get(position).getItemCoreReviewList().get(0).getSubCoreReviewList().get(i).getProportion()));
                colors.add(Color.parseColor(colorList.get(i % 5).trim()));
                total = mList.get(position).getItemCoreReviewList().get(0).getLevelName();
            }
        } else {
            holder.pieChart.setVisibility(View.GONE);
            holder.level_name_show.setVisibility(View.GONE);
            holder.not_data_img.setVisibility(View.VISIBLE);
        }


        SpannableStringBuilder builder = new SpannableStringBuilder(total);
        // 给该特殊字符添加样式
        builder.setSpan(new AbsoluteSizeSpan(60, true), 0, String.valueOf(total).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(38, true), String.valueOf(total).length(), total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#2fb8ec")), 0, total.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.pieChart.setCenterText(builder);

        // The legend was disabled above, so this data set label is not displayed.
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(true);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setHighlightEnabled(true);
        // This data-level call comes after the set-level setDrawValues(true), so slice values end
        // up not drawn.
        data.setDrawValues(false);
        data.setValueTypeface(Typeface.DEFAULT_BOLD);
        holder.pieChart.setData(data);

        // undo all highlights
        holder.pieChart.highlightValues(null);

        holder.pieChart.invalidate();
        // The donut grows in over 1500 ms along its y axis, with ease-in-out.
        holder.pieChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Grade labels recorded by the matching loop in onBindViewHolder and attached to the bar
     * entry; like the proportions, they are shared by all rows.
     */
    String excellentName, goodName, passName, effortName;

    @Override
    public int getItemCount() {
        // One row per item in the backing list.
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.capability_paper_name)
        TextView capability_paper_name;
        @BindView(R.id.capability_paper_time)
        TextView capability_paper_time;
        @BindView(R.id.capability_paper_target)
        TextView capability_paper_target;
        @BindView(R.id.capability_paper_title)
        RichTextView capability_paper_title;
        @BindView(R.id.capability_tabLayout)
        HorizontalBarChart chart;
        @BindView(R.id.capability_level_tabLayout)
        TabLayout levelTabLayout;
        @BindView(R.id.control_situation)
        PieChart pieChart;
        @BindView(R.id.all_not_date)
        LinearLayout all_not_date;
        @BindView(R.id.not_data_imgs)
        LinearLayout not_data_imgs;
        @BindView(R.id.not_data_img)
        LinearLayout not_data_img;
        @BindView(R.id.level_name_show)
        LinearLayout level_name_show;

        public MyViewHolder(View view) {
            super(view);
            // ButterKnife fills the annotated fields through the generated binding class for this
            // holder.
            ButterKnife.bind(this, view);
        }
    }

    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with code 200 are handled; their object must be a MessageSpan whose
            // payload is an array of spans.
            if (msg.what == 200) {
                MessageSpan span = (MessageSpan) msg.obj;

                //判断选中字符串下的span类型
                Object[] objects = (Object[]) span.getObj();
                //处理span不同类型的点击事件
                List<String> urls = new ArrayList<>();
                for (Object object : objects) {
                    // Only image spans are handled. The first one found starts the gallery.
                    if (object instanceof ImageSpan) {
                        ImageSpan imageSpan = (ImageSpan) object;
                        //标签中的src地址
                        Log.i("tag", "url=" + imageSpan.getSource());
                        // The list starts empty and the loop stops at the first image, so
                        // urls.get(0) is always the source of the image just tapped.
                        urls.add(imageSpan.getSource());
                        Intent intent = new Intent(context, ImgGalleryActivity.class);
                        Log.i("tag", "urls=" + urls.size());
                        // The gallery receives one image source under the extra key "img".
                        intent.putExtra("img", urls.get(0));
                        context.startActivity(intent);
                        break;
                    }
                }

            }
        }
    };

    //单击事件
    private OnItemClickListener mItemClickListener = null;

    //创建一个点击事件对外公开的方法
    public interface OnItemClickListener {
        /**
         * Receives the tapped view (the row or its bar chart) and the row's position at bind time.
         */
        void setOnItemClickListener(View view, int position);
    }

    //设置点击监听
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        // The click listeners read this field only when a tap happens, so setting it after rows
        // are bound still takes effect; passing null turns the callbacks off.
        this.mItemClickListener = mItemClickListener;
    }
}
