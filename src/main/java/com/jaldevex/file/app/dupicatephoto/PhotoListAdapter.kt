package com.jaldevex.file.app.dupicatephoto

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jaldevex.sweep.master.app.file.R
import java.io.File
import unnamed.ApplicationClearManager
import unnamed.ChildViewHolder
import unnamed.Photo

/** A similar-photo group's grid: each photo with its pick; a pick reports its size (negative when unpicked). */
class PhotoListAdapter(private val context: Context, private val photos: List<Photo>) : RecyclerView.Adapter<ChildViewHolder>() {

    fun interface OnPhotoClickListener {
        fun onPhotoClick(view: View, position: Int, size: Long)
    }

    private var listener: OnPhotoClickListener? = null

    fun setOnPhotoClickListener(listener: OnPhotoClickListener) {
        this.listener = listener
    }

    override fun getItemCount() = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChildViewHolder(LayoutInflater.from(context).inflate(R.layout.similar_photo_item, parent, false))

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        val photo = photos[position]
        val image = holder.getView(R.id.similar_photo) as ImageView
        Glide.with(context).load(File(photo.path)).into(image)
        image.setOnClickListener { ApplicationClearManager.showSimilarPhotoDetail(context, photo.path) }
        val checkBox = holder.getView(R.id.checkbox) as CheckBox
        checkBox.isChecked = photo.isSelected
        checkBox.setOnClickListener {
            photo.isSelected = checkBox.isChecked
            listener?.onPhotoClick(it, position, if (photo.isSelected) photo.size else -photo.size)
        }
    }
}
