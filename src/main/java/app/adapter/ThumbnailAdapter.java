/*
 * Shows a strip of image thumbnails and tracks which one is selected. selectedIndex starts at the
 * initial selection. Tapping a thumbnail stores its position there, reports the URL and position
 * to the ImageSelectListener, and calls notifyDataSetChanged. Every row then rebinds, and only the
 * selected row gets a white background.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.prilefen.marketplace.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<String> imageUrls;
    public int initialSelection;
    public ImageSelectListener listener;
    /**
     * Position of the highlighted thumbnail, read during every bind; an index outside the list
     * highlights nothing.
     */
    public int selectedIndex;

    public ThumbnailAdapter(Context context, List<String> imageLists, int initialSelection , ImageSelectListener listener) {
        super();
        this.context = context;
        this.imageUrls= imageLists;
        this.initialSelection = initialSelection;
        this.listener = listener;
        this.selectedIndex = initialSelection;
    }

    @Override
    public int getItemCount() {
        List<String> listItems = this.imageUrls;
        return listItems != null ? listItems.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image_thumbs, parent, false);
        return new ThumbnailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof ThumbnailViewHolder){
            final List<String> listItems = this.imageUrls;
            String listItem = listItems != null ? listItems.get(position): null;
            RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(listItem);
            ThumbnailViewHolder thumbHolder = (ThumbnailViewHolder) holder;
            ImageView thumbImage = thumbHolder.thumbImage;
            // Throws NullPointerException when the layout has no thumbnail image view, before any
            // click listener is set.
            Intrinsics.checkNotNull(thumbImage);
            requestBuilder.into(thumbImage);
            if( thumbHolder.thumbContainer !=null){
                thumbHolder.thumbContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {

                        // position is the value captured when this row was bound;
                        // notifyDataSetChanged below rebinds all rows, which refreshes the
                        // captured values after each tap.
                        selectedIndex = position;

                        List<String> listItems =  imageUrls !=null? imageUrls :null;
                        // Reads the URL at the index just stored, which is the tapped row's own
                        // URL.
                        String listItem = listItems != null? listItems.get( selectedIndex):null;
                        if (listener != null) {
                            listener.onImageSelected(listItem,position);
                        }
                        // Rebinds every row so that the previous selection loses its highlight and
                        // the new one gains it.
                        notifyDataSetChanged();
                    }
                });

            }

            if(selectedIndex == position){
                if( thumbHolder.thumbContainer != null){
                    thumbHolder.thumbContainer.setBackgroundColor(Color.WHITE);
                }
            }else{
                if(thumbHolder.thumbContainer!=null){
                    // Recycled holders may still carry white from another position, so rows that
                    // are not selected are reset to 0, a fully transparent color.
                    thumbHolder.thumbContainer.setBackgroundColor(0);
                }
            }
    }
}

    /**
     * Holds the image and the clickable container of one thumbnail; either is null if the layout
     * has no view with that id.
     */
    public final class ThumbnailViewHolder extends RecyclerView.ViewHolder  {
        public ImageView thumbImage;
        public LinearLayout thumbContainer;

        public ThumbnailViewHolder( View view) {
            super(view);
            this.thumbImage = (ImageView) view.findViewById(R.id.iv_image_thumbs);
            this.thumbContainer = (LinearLayout) view.findViewById(R.id.container_image_thumb);
        }
    }
}
