/*
 * Lists practice papers: each row shows the paper's name above a vertical list of its wrong-answer
 * items, built by a nested TypicalErrorAdapter. This adapter is the top of a three-level chain
 * (paper rows, item rows, student-answer grids). It hands its visibility listener down and passes
 * check changes from the levels below up to its own OnCheckChange. Its handler opens
 * ImgGalleryActivity with the URL of the first ImageSpan in a code-200 message.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Activity.ImgGalleryActivity;
import com.zentador.sts.specialtrainingsenior.Entity.WrongCasePaperListBean;
import com.zentador.sts.specialtrainingsenior.R;
import com.zentador.sts.specialtrainingsenior.Soap.MathTextView;
import com.zentador.sts.specialtrainingsenior.Util.MessageSpan;

import java.util.ArrayList;
import java.util.List;

public class TypicalErrorAllAdapter extends RecyclerView.Adapter<TypicalErrorAllAdapter.TimeViewHolder> {

    private Context context;
    private List<WrongCasePaperListBean.DataBean.ItemsBean> mList;
    // 定义接口
    public interface OnItemVisiblityClickListener {
        void setOnItemVisiblityClickListener(View view, int position);
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position, int isTrue);
    }

    /**
     * Typed as TypicalErrorAdapter's interface so it can be handed to each nested adapter
     * unchanged; this one object receives the taps from every paper row.
     */
    private TypicalErrorAdapter.OnItemVisiblityClickListener mOnItemVisiblityClickListener = null;
    private TypicalErrorAdapter adapter;

    private MathTextView spansManager;


    private int isTrues = 0;

    public int getIsTrues() {
        return isTrues;
    }

    public void setIsTrues(int isTrues) {
        this.isTrues = isTrues;
    }

    private OnItemClickListener mOnItemClickListener = null;
    private  OnCheckChange onCheckChange;

    public interface OnCheckChange{
        void onItemCheckChange(boolean isCheck);
    }

    public void setOnCheckChange(TypicalErrorAllAdapter.OnCheckChange onCheckChange) {
        this.onCheckChange = onCheckChange;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public TypicalErrorAllAdapter(Context context, List<WrongCasePaperListBean.DataBean.ItemsBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.titlie_typical_view, parent, false);
        return new TimeViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final TimeViewHolder holder, final int position) {
        holder.typical_content.setTag(position);//标记
        holder.typical_practice_name.setText(mList.get(position).getPaperName());

        // The vertical LinearLayoutManager stacks a paper's items one per line, unlike the
        // two-column grid one level down.
        LinearLayoutManager lin =new LinearLayoutManager(context);
        lin.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        holder.typical_content.setLayoutManager(lin);
        //为RecyclerView设置适配器
        adapter = new TypicalErrorAdapter(context,mList.get(position).getWrongCaseItems());
        holder.typical_content.setAdapter(adapter);
        // The listener is read at bind time, so setOnItemVisiblityClickListener must be called
        // before rows are bound; rows that are already bound keep the old listener.
        adapter.setOnItemVisiblityClickListener(mOnItemVisiblityClickListener);
        adapter.setOnCheckChange(new TypicalErrorAdapter.OnCheckChange() {
            @Override
            public void onItemCheckChange(boolean isCheck) {
                // Like the nested adapter, this passes the change on without a null check, so
                // setOnCheckChange must be called before any check change in a nested grid.
                onCheckChange.onItemCheckChange(isCheck);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setOnItemVisiblityClickListener(TypicalErrorAdapter.OnItemVisiblityClickListener mOnItemVisiblityClickListener) {
        this.mOnItemVisiblityClickListener = mOnItemVisiblityClickListener;
    }

    class TimeViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView typical_content;
        public TextView typical_practice_name;
        public TimeViewHolder(View itemView) {
            super(itemView);
            typical_content = itemView.findViewById(R.id.title_typical_content);
            typical_practice_name = itemView.findViewById(R.id.title_typical_practice_name);
        }
    }

    //图片放大
    final Handler  handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 200){
                // obj must be a MessageSpan holding an Object array; any other payload fails these
                // casts.
                Object[] objects = (Object[]) ((MessageSpan)msg.obj).getObj();
                ArrayList<String> urls = new ArrayList<>();
                for (Object object : objects){
                    // The first ImageSpan found starts the gallery once, with its URL.
                    if (object instanceof ImageSpan){
                        ImageSpan imageSpan = (ImageSpan) object;
                        Log.i("tag","url="+imageSpan.getSource());
                        urls.add(imageSpan.getSource());
                        // This runs inside the loop just before the break, so urls holds exactly
                        // one URL here: urls.get(0) is this span's source, and the logged size is
                        // 1.
                        Intent i = new Intent(context,ImgGalleryActivity.class);
                        Log.i("tag","urls="+urls.size());
                        i.putExtra("img",urls.get(0));
                        context.startActivity(i);
                        break;
                    }
                }
            }
        }
    };
}
