/*
 * Shows each PhotoGroup as one row that holds a four-column grid of its photos, plus two texts:
 * how many photos in the group are selected and their formatted total size. onBindViewHolder
 * builds a new PhotoListAdapter for every bound row and wires its tap callback to
 * onPhotoSelectionChanged. That method recounts the group by reading each Photo's isSelected flag,
 * then passes the size the grid reported to the registered SelectionListener. Selection state
 * lives in the Photo objects themselves, and the adapter keeps the caller's list reference, so
 * counts reflect whatever the caller changes once rows are rebound.
 */
package com.jaldevex.file.app.dupicatephoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.sweep.master.app.file.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SizeFormatter;
import unnamed.Photo;
import unnamed.PhotoGroup;

public class PhotoGroupAdapter extends RecyclerView.Adapter<PhotoGroupAdapter.GroupViewHolder> {
    /**
     * The constructor replaces this with the caller's list, and the adapter keeps that reference,
     * so outside changes show up after a notify call.
     */
    private List<PhotoGroup> groups = new ArrayList<>();
    private List<Photo> photos = new ArrayList<>();
    private List<String> paths = new ArrayList<>();
    private Context context;
    /**
     * Null until setSelectionListener is called; taps still update the row texts but nothing is
     * forwarded while it is null.
     */
    private SelectionListener listener;

    public PhotoGroupAdapter(Context context, List<PhotoGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    /**
     * Recomputes the row's count and size texts from the Photo flags after a tap. The listener
     * receives the size the grid adapter reported for this tap, and TCSimilarActivity adds that
     * size to its running total.
     */
    private void onPhotoSelectionChanged(GroupViewHolder group, int groupIndex, View view, int position, long size) {
        int selectedCount = getSelectedCount(groupIndex);
        group.countText.setText(context.getResources().getString(R.string.qx, selectedCount));
        long selectedSize = getSelectedSize(groupIndex);
        group.sizeText.setText(SizeFormatter.format(selectedSize));
        if (listener != null) {
            listener.onSelectionChanged(size);
        }
    }

    /**
     * Sums getSize over the photos of one group whose isSelected flag is set. An empty group, or
     * one with nothing selected, gives 0. Example: selected photos of 1200 and 800 bytes give
     * 2000. groupIndex must lie within groups or List.get throws.
     */
    public long getSelectedSize(int groupIndex) {
        PhotoGroup group = groups.get(groupIndex);
        List<Photo> photos = group.getPhotos();
        long total = 0;
        for (int i = 0; i < photos.size(); i++) {
            Photo photo = photos.get(i);
            boolean selected = photo.isSelected();
            if (selected) {
                long size = photos.get(i).getSize();
                total += size;
            }
        }
        return total;
    }

    /**
     * Counts the selected photos of one group with the same walk as getSelectedSize, so the two
     * texts agree when both are refreshed together.
     */
    public int getSelectedCount(int groupIndex) {
        PhotoGroup group = groups.get(groupIndex);
        List<Photo> photos = group.getPhotos();
        int count = 0;
        for (int i = 0; i < photos.size(); i++) {
            Photo photo = photos.get(i);
            boolean selected = photo.isSelected();
            if (selected) {
                count++;
            }
        }
        return count;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder group, @SuppressLint("RecyclerView") int groupIndex) {
        // A new grid adapter and layout manager are made on each bind, so a recycled row never
        // keeps the previous group's photos.
        PhotoGroup photoGroup = groups.get(groupIndex);
        photos = photoGroup.getPhotos();
        PhotoListAdapter adapter = new PhotoListAdapter(context, photos);
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        group.photoList.setLayoutManager(manager);
        group.photoList.setAdapter(adapter);
        // The lambda captures this bind's holder and index; groupIndex is fixed at bind time, so
        // it points at the right group only while the list is not reordered without a rebind.
        adapter.setOnPhotoClickListener((view, position, size) -> onPhotoSelectionChanged(group, groupIndex, view, position, size));
        // The initial texts are computed here so a row shows any preset selection before the first
        // tap.
        int count = getSelectedCount(groupIndex);
        group.countText.setText(context.getResources().getString(R.string.qx, count));
        long size = getSelectedSize(groupIndex);
        group.sizeText.setText(SizeFormatter.format(size));
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ia, parent, false);

        return new GroupViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Called once per grid tap with the byte size that tap reported.
     */
    public interface SelectionListener {
        void onSelectionChanged(long size);
    }

    /**
     * Holds the three views looked up once per inflated row, so binding does no findViewById
     * calls.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView sizeText;
        TextView countText;
        RecyclerView photoList;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            sizeText = itemView.findViewById(R.id.aa1);
            countText = itemView.findViewById(R.id.aab);
            photoList = itemView.findViewById(R.id.a2u);
        }
    }
}
