package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.prilefen.marketplace.R;

import app.auth.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImageSliderAdapter extends d.t.a.h {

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
    public void a(d.t.a.h.a holder, int position) {
        ImageSliderViewHolder viewHolder = (ImageSliderViewHolder) holder;

        try {


            String imageUrl;
            Object image;
            List<? extends Object> images = this.images;
            image = images != null ? images.get(position) : null;
            Intrinsics.checkNotNull(image);
            Context context = this.context;
            Intrinsics.checkNotNull(context);
            imageUrl = AppUtils.Companion.getImageUrl(image, context, 0,0);

            try {
                d.g.a.h requestBuilder = d.g.a.b.f(viewHolder.itemView).l();
                requestBuilder.J = imageUrl;
                requestBuilder.M = true;
                ((d.g.a.h) ((d.g.a.h) requestBuilder.j(R.drawable.ic_default_placeholder))
                        .f(R.drawable.ic_placeholder)).w(viewHolder.imageBackground);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static final class ImageSliderViewHolder extends d.t.a.h.a {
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
