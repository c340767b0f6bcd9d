/*
 * A RecyclerView view holder that caches child views by id and reports a tap on the whole row to a
 * listener, together with the row's layout position.
 */
package com.next.waywishful.fragment.orderstate.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  /**
   * Maps a view id to its child view, so once a view has been found it is reused and not searched
   * for again.
   */
  private SparseArray<View> views;

  private BaseAdapter.OnItemClickListener mOnItemClickListener;

  public BaseViewHolder(View itemView, BaseAdapter.OnItemClickListener onItemClickListener) {
    super(itemView);
    // The holder is the row's own click listener; when the listener is null, taps are ignored.
    itemView.setOnClickListener(this);
    this.mOnItemClickListener = onItemClickListener;
    views = new SparseArray<>();
  }

  public TextView getTextView(int id) {
    return retrieveView(id);
  }

  public CheckBox getCheckBox(int id) {
    return retrieveView(id);
  }

  public Button getButton(int id) {
    return retrieveView(id);
  }

  public ImageView getImageView(int id) {
    return retrieveView(id);
  }

  public View getView(int id) {
    return retrieveView(id);
  }

  /**
   * The cast is unchecked, so a typed getter given the id of a different kind of widget fails with
   * a ClassCastException at the caller's assignment.
   */
  private <T extends View> T retrieveView(int viewId) {
    View view = views.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      views.put(viewId, view);
    }
    return (T) view;
  }


  @Override
  public void onClick(View v) {
    if (mOnItemClickListener != null) {
      // getLayoutPosition gives the position from the latest layout pass, which can differ from
      // the adapter position while changes are pending.
      mOnItemClickListener.onItemClick(v, getLayoutPosition());
    }
  }
}
