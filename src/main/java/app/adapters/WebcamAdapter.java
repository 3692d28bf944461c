/*
 * Fills grid cards for webcams with a name, an icon for video or still image, an image loaded
 * through Glide, and an upper panel of optional temperature, humidity and height values. Rows are
 * inflated once and their views cached in a holder in the view tag. Each optional value hides its
 * own view when it is empty, and the whole panel hides when all three are empty.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cache.key.AppRequestBuilder;
import app.cache.key.AppRequestManager;
import app.cache.key.TimestampKey;

import java.util.List;

import ua.jalnedex.generalyuk.Altavio.R;
import ua.jalnedex.generalyuk.Altavio.common.rest.v1.entity.WebcamInfo;
import ua.jalnedex.generalyuk.Altavio.custom.views.WebcamItemImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class WebcamAdapter extends ItemArrayAdapter<WebcamInfo> {

    public class WebcamViewHolder {
        public TextView nameView;
        public TextView tempView;
        public TextView heightView;
        public TextView humidityView;
        public ImageView typeIconView;
        public WebcamItemImageView imageView;
        public RelativeLayout upperPanel;
    }

    public WebcamAdapter(Context context, List<WebcamInfo> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.webcam_grid_item, parent, false);

            WebcamViewHolder viewHolder = new WebcamViewHolder(); // view lookup cache stored in tag
            viewHolder.nameView = convertView.findViewById(R.id.webcam_name);
            viewHolder.imageView = convertView.findViewById(R.id.webcam_image);
            viewHolder.typeIconView = convertView.findViewById(R.id.webcam_type_icon);
            viewHolder.upperPanel = convertView.findViewById(R.id.upper_panel);
            viewHolder.tempView = convertView.findViewById(R.id.webcam_temp);
            viewHolder.humidityView = convertView.findViewById(R.id.webcam_humidity);
            viewHolder.heightView = convertView.findViewById(R.id.webcam_height);

            convertView.setTag(viewHolder);
        }

        WebcamViewHolder viewHolder = (WebcamViewHolder) convertView.getTag();
        WebcamInfo webcam = getItem(position);

        viewHolder.nameView.setText(webcam.getWebcamName());
        // isVideo decides between the video icon and the still-image icon.
        viewHolder.typeIconView.setImageResource(webcam.isVideo() ? R.drawable.webcam_video_24dp : R.drawable.webcam_image_24dp);

        // Both casts require the request manager from Glide to be an AppRequestManager, with
        // builders that are AppRequestBuilder instances.
        RequestManager requestManager = (AppRequestManager) Glide.with(getContext());
        // Loads the webcam's image URL as a drawable. Calling into on the same image view replaces
        // any earlier load still attached to a recycled card.
        AppRequestBuilder requestBuilder = (AppRequestBuilder) requestManager.asDrawable().load(webcam.getWebcamImgUrl());
        // Each bind gives the request a signature built from the current time, so no two binds
        // share one. ic_error_placeholder is the drawable handed to setPlaceholderResId.
        requestBuilder
                .setSignature(new TimestampKey(System.currentTimeMillis()))
                .setPlaceholderResId(R.drawable.ic_error_placeholder)
                .fitCenter()
                .centerInside()
                .into(viewHolder.imageView);

        String temp = webcam.getTemp();
        // Each info view is set VISIBLE or GONE in both branches because recycled cards keep the
        // previous webcam's state. Temperature and height are wrapped in formatted strings (temp
        // "-3" fills the webcam_temp placeholder), while humidity is shown exactly as given.
        if (!TextUtils.isEmpty(temp)) {
            viewHolder.tempView.setVisibility(View.VISIBLE);
            viewHolder.tempView.setText(getContext().getString(R.string.webcam_temp, temp));
        } else {
            viewHolder.tempView.setVisibility(View.GONE);
        }

        String humidity = webcam.getHumidity();
        if (!TextUtils.isEmpty(humidity)) {
            viewHolder.humidityView.setVisibility(View.VISIBLE);
            viewHolder.humidityView.setText(humidity);
        } else {
            viewHolder.humidityView.setVisibility(View.GONE);
        }

        String height = webcam.getHeight();
        if (!TextUtils.isEmpty(height)) {
            viewHolder.heightView.setVisibility(View.VISIBLE);
            viewHolder.heightView.setText(getContext().getString(R.string.webcam_height, height));
        } else {
            viewHolder.heightView.setVisibility(View.GONE);
        }

        // The panel hides only when all three values are empty; a webcam with just a height still
        // shows the panel with that one line.
        boolean areInfoViewsEmpty = TextUtils.isEmpty(temp) && TextUtils.isEmpty(humidity) && TextUtils.isEmpty(height);
        viewHolder.upperPanel.setVisibility(areInfoViewsEmpty ? View.GONE : View.VISIBLE);

        return convertView;
    }
}
