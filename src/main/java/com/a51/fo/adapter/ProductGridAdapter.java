/*
 * Binds LotteryItem products to grid cells, each sized from the screen width measured once in the
 * constructor. getView inflates and sizes a cell only when no recycled view is given, keeps its
 * children in a ProductViewHolder tag, then fills image, shortened name and progress and attaches
 * a fresh JoinClickListener to the join button.
 */
package com.a51.fo.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.a51.fo.R;
import com.a51.fo.model.yydb.LotteryItem;
import com.a51.fo.helper.ImageLoaderHelper;
import com.a51.fo.helper.StringUtil;

import java.util.List;

public final class ProductGridAdapter extends BaseAdapter {
    private List products;
    /**
     * Package-visible so the join listener and its callback can start activities and show toasts
     * through it.
     */
    Context context;
    /**
     * Holds the full screen width in pixels; getView halves it for each cell.
     */
    private int itemWidth;

    public ProductGridAdapter(Context context, List products) {
        this.context = context;
        this.products = products;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        itemWidth = dm.widthPixels;
    }

    private LotteryItem getProduct(int position) {
        return ((LotteryItem) products.get(position));
    }

    @Override
    public final int getCount() {
        return products.size();
    }

    @Override
    public final Object getItem(int position) {
        return getProduct(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    public final View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ProductViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.product_grid_item, null);

            // Each cell is half the screen width, with a 4:5 width-to-height ratio
            int snglItmW = itemWidth / 2;
            // Integer math, e.g. a 1080 px wide screen gives 540 × 675 px cells, and an odd width
            // drops its last pixel when halved.
            int snglItmH = snglItmW * 5 / 4;
            // A view inflated with a null parent loses the root layout params from its XML, so the
            // cell size is set here explicitly.
            convertView.setLayoutParams(new AbsListView.LayoutParams(snglItmW, snglItmH));

            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.lottery_image);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.treasure_icon);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.product_name);
            viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
            viewHolder.joinButton = (TextView) convertView.findViewById(R.id.lottery_next);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProductViewHolder) convertView.getTag();
        }

        LotteryItem lott = getProduct(position);

        // Set data into ImageView & TextView
        int lottID = lott.getId();
        String lottName = lott.getTitle();
        String lottImgURL = (String) lott.getImages().get(0);
        int lottProg = lott.getProgress();
        viewHolder.iconView.setImageResource(R.drawable.treasure_icon_window_blue);
        ImageLoaderHelper.displayImage(StringUtil.formatUrl(lottImgURL), viewHolder.imageView, context, null);
        // Keeps at most the first ten characters and adds "..." in every case, e.g. a 12-character
        // name becomes its first 10 characters plus "...", and a 4-character name stays whole with
        // "..." after it.
        viewHolder.nameView.setText(lottName.substring(0, lottName.length() > 10 ? 10 : lottName.length()) + "...");
        viewHolder.progressBar.setProgress(lottProg);
        // A new listener is made on every bind so a recycled button does not keep an earlier item;
        // it receives the item's id, which becomes the listener's position value.
        viewHolder.joinButton.setOnClickListener(new JoinClickListener(this, lottID));
        return convertView;

    }
}
