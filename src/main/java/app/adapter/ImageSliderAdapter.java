/*
 * Supplies pages to an auto image slider from a list of image objects of any type. Each bind turns
 * the element at that position into a URL through AppUtils and loads it with Glide. It also sets a
 * tap handler that passes the whole list and the tapped index to ItemNavigator under the banner
 * type.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prilefen.marketplace.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import app.auth.AppUtils;
import app.auth.BannerType;
import app.auth.ItemNavigator;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.ImageSliderViewHolder> {

    public Context context;
    public List<? extends Object> images;

    public ImageSliderAdapter(Context context, List<? extends Object> images, int flags) {
        super();
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        List<? extends Object> images = this.images;
        return images != null ? images.size() : 0;
    }

    @Override
    public ImageSliderViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image_slider_item, parent, false);
        return new ImageSliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageSliderViewHolder viewHolder, int position) {

        try {


            String imageUrl;
            Object image;
            List<? extends Object> images = this.images;
            image = images != null ? images.get(position) : null;
            // A null list or element throws here; the outer catch logs it, and the page gets
            // neither an image nor a click handler.
            Intrinsics.checkNotNull(image);
            Context context = this.context;
            Intrinsics.checkNotNull(context);
            imageUrl = AppUtils.companion.getImageUrl(image, context, 0,0);

            // Kept in its own try block so that a Glide failure still lets the click handler below
            // be installed.
            try {
                Glide.with(viewHolder.itemView).asDrawable().load(imageUrl)
                        .placeholder(R.drawable.ic_default_placeholder)
                        .error(R.drawable.ic_placeholder).into(viewHolder.imageBackground);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // a tap opens the full-screen viewer on this image
            HashMap<String, Object> banner = new HashMap<>();
            // The navigator receives the full list under "images" and the tapped index under
            // "position", not only this page's image.
            banner.put("images", images);
            banner.put("position", position);
            // Set on each bind and replaces any earlier handler, so a recycled page navigates with
            // its current position.
            viewHolder.itemView.setOnClickListener(v -> new ItemNavigator(context).navigate(BannerType.banner.toString(), banner));
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static final class ImageSliderViewHolder extends SliderViewAdapter.ViewHolder {
        public View itemView;
        public ImageView imageBackground;

        public ImageSliderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.imageBackground = (ImageView) itemView.findViewById(R.id.iv_auto_image_slider);
            View view = this.itemView;
            if (view != null) {
                view.findViewById(R.id.container_image_slider);
            }
        }
    }
}
