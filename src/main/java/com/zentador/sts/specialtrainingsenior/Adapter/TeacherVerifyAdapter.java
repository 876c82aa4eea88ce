/*
 * Shows review applications as rows of name and school, plus one type label that every row shares,
 * and passes taps on each row's accept and refuse views to listeners that the caller sets. The
 * adapter keeps the caller's list by reference. Item count and every bind read that list as it is
 * at that moment, so after changing the list the caller has to notify the adapter. The accept and
 * refuse listeners are optional and independent; a tap whose listener is unset does nothing.
 */
package com.zentador.sts.specialtrainingsenior.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentador.sts.specialtrainingsenior.Entity.VerifyBean;
import com.zentador.sts.specialtrainingsenior.R;

import java.util.List;

/**
 * Applications waiting for review: name, school and which side applied (type, e.g. "教师端" or
 * "管理端"), with buttons to accept or refuse each one.
 */
public class TeacherVerifyAdapter extends RecyclerView.Adapter<TeacherVerifyAdapter.MyViewHolder> {

    private Context context;
    private List<VerifyBean> mList;
    /**
     * One label for the whole list, written into every row, not a value read from each VerifyBean.
     */
    private String type;
    /**
     * Stays null until setOnAcceptClickListener is called; taps made before that are dropped by
     * the null check in onBindViewHolder.
     */
    private OnAcceptClickListener mOnAcceptClickListener = null;
    private OnRefuseClickListener mOnRefuseClickListener = null;

    /**
     * The list is stored, not copied, and getItemCount calls size() on it, so it must not be null.
     */
    public TeacherVerifyAdapter(Context context, List<VerifyBean> list, String type) {
        this.context = context;
        this.mList = list;
        this.type = type;
    }

    public interface OnAcceptClickListener {
        /**
         * Receives the tapped view and the adapter position the row had when it was last bound.
         */
        void setOnAcceptClickListener(View view, int position);
    }

    public interface OnRefuseClickListener {
        void setOnRefuseClickListener(View view, int position);
    }

    public void setOnAcceptClickListener(OnAcceptClickListener listener) {
        this.mOnAcceptClickListener = listener;
    }

    public void setOnRefuseClickListener(OnRefuseClickListener listener) {
        this.mOnRefuseClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher_verify, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvName.setText(mList.get(position).getTrueName());
        holder.tvSchool.setText(mList.get(position).getSchoolName());
        // Every row gets the same text, the type passed to the constructor.
        holder.tvType.setText(type);
        // Each bind sets a fresh listener, replacing the one left on a recycled row, so taps go to
        // the item now shown.
        holder.tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives the
                // tap.
                if (mOnAcceptClickListener != null) {
                    mOnAcceptClickListener.setOnAcceptClickListener(v, position);
                }
            }
        });
        holder.tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRefuseClickListener != null) {
                    mOnRefuseClickListener.setOnRefuseClickListener(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views are looked up once per holder and reused across binds.
         */
        TextView tvName, tvSchool, tvType, tvAccept, tvRefuse;

        MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSchool = itemView.findViewById(R.id.tv_school);
            tvType = itemView.findViewById(R.id.tv_type);
            tvAccept = itemView.findViewById(R.id.tv_accept);
            tvRefuse = itemView.findViewById(R.id.tv_refuse);
        }
    }
}
