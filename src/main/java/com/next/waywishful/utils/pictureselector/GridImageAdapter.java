/*
 * Shows the selected media as a grid of image cells. While fewer than selectMax items are picked,
 * it adds one trailing cell that acts as an add button. getItemCount and onBindViewHolder share
 * the rule that this add cell sits at index list.size(). Taps on the add cell go to the listener
 * given to the constructor; taps on an image go to the optional item listener. setList stores the
 * caller's list reference, so after changing that list the caller must notify the adapter itself.
 */
package com.next.waywishful.utils.pictureselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.next.waywishful.R;

import java.util.ArrayList;
import java.util.List;

// 已选图片网格，未满 selectMax 时最后一格为添加按钮
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    /**
     * Starts empty so getItemCount works before setList is called; an empty list shows only the
     * add cell.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: three items give a count of 4 (three images plus the add
        // cell), while nine items give 9 and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.utils_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (position == list.size()) {
            // Clearing any pending Glide request first keeps an earlier image load on a recycled
            // holder from replacing the add icon.
            Glide.with(holder.image.getContext().getApplicationContext()).clear(holder.image);
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // Prefers the compressed file whenever the picker marked the media as compressed.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(holder.image.getContext().getApplicationContext()).load(path).centerCrop().into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is read at tap time, so it stays correct after items shift. For
                    // a holder already removed it is NO_POSITION.
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View view) {
            super(view);
            // The root of utils_grid_image must itself be an ImageView, or this cast throws.
            image = (ImageView) view;
        }
    }
}
