/*
 * Shows the user's favorite manufacturers in a RecyclerView, built on a load-more base adapter
 * that also supplies its own rows, starting from the preloader cell layout passed to it. The base
 * reports data rows as type 0, and this adapter remaps that to its own manufacturer type. For that
 * type onCreateViewHolder inflates a manufacturer cell, and it hands every other type back to the
 * base. Each holder asks the shared image loader for a 55dp icon and shows either the decoded file
 * or a stock drawable. Taps go to the listener that the fragment supplies.
 */
package com.ralderia.ui.favorites.manufacturers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LoadMoreAdapter;
import app.model2.Manufacturer;
import app.ui.base.ListLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralderia.app.R;
import com.ralderia.classes.TextHelper;
import com.ralderia.classes.UiHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class ManufacturersAdapter extends LoadMoreAdapter {

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // the base adapter reports data rows as type 0
        if (viewType == 0)
            return VIEW_TYPE_MANUF;
        return viewType;
    }

    public interface OnManufacturerClickListener {
        void onManufacturerClick(Manufacturer manufacturer);
    }

    /**
     * Null until the first setManufacturers call, and setManufacturers may also set it back to
     * null; while it is null, getItemCount counts only the base adapter's rows.
     */
    List<Manufacturer> manufacturers = null;
    ListLoader imageLoader = null;
    OnManufacturerClickListener listener = null;

    /**
     * The preloader layout goes to the base adapter, while the loader and listener are kept to
     * hand to every holder created later.
     */
    public ManufacturersAdapter(ListLoader imageLoader, OnManufacturerClickListener listener) {
        super(R.layout.cell_preloader);
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    public void setManufacturers(List<Manufacturer> manufacturers) {
        this.manufacturers = manufacturers;
        // No per-row diff is computed, so every visible row is rebound after each new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (manufacturers == null) return super.getItemCount();
        // The base adapter's rows are added to the data rows: if the base reports 1 row and the
        // list holds 5 manufacturers, the count is 6.
        return super.getItemCount() + manufacturers.size();
    }

    /**
     * Returned in place of the base's type 0 for data rows; onCreateViewHolder switches on this
     * value to pick the manufacturer cell.
     */
    private static final int VIEW_TYPE_MANUF = 1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only manufacturer holders receive data here; rows created by the base get no call from
        // this method.
        if (holder instanceof ManufHolder) {
            ((ManufHolder) holder).bind(manufacturers.get(position), imageLoader);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_MANUF:
                // attachToRoot is false because the RecyclerView attaches the inflated row itself.
                return new ManufHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.manuf_list_cell, parent, false), listener);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    static class ManufHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.manuf_list_cell) View rContent;
        @BindView(R.id.image) ImageView rImageView;
        @BindView(R.id.title) TextView rTitleView;
        @BindView(R.id.detail) TextView rDetailView;

        private Disposable imageTarget = null;
        private OnManufacturerClickListener listener = null;

        public ManufHolder(View itemView, OnManufacturerClickListener listener) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        /**
         * Receives the path emitted by the image loader: a null or empty path shows the stock
         * manufacturers drawable, and any other path is decoded from file and shown.
         */
        private void loadImage(String path) {
            if (TextHelper.isNullOrEmpty(path)) {
                rImageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(),
                        R.drawable.imsysmanufacturersbutton));
            } else {
                Bitmap myBitmap = BitmapFactory.decodeFile(path);
                rImageView.setImageBitmap(myBitmap);
            }
        }

        private void onItemClick(Manufacturer item, View view) {
            listener.onManufacturerClick(item);
        }

        public void bind(Manufacturer item, ListLoader imageLoader) {
            if (imageTarget != null)
                imageLoader.registerObserver(imageTarget);
            // Clears the image left by the item this recycled holder showed before, so the row
            // stays blank until the new icon arrives.
            rImageView.setImageDrawable(null);
            // Width and height are both 55dp converted to pixels for the current screen density,
            // and load errors are swallowed, so a failed load leaves the image blank.
            imageTarget = imageLoader.loadItems(item.getIconUrl(), (int)
                    UiHelper.dpToPx(55.0F, itemView.getContext()), (int)
                    UiHelper.dpToPx(55.0F, itemView.getContext()))
                    .subscribe(this::loadImage, error -> {});
            imageLoader.unregisterObserver(imageTarget);

            // The click listener is replaced on every bind, so a recycled row reports the item it
            // shows now and not the one it showed before.
            rContent.setOnClickListener(v -> onItemClick(item, v));
            rTitleView.setText(item.getName());
            rDetailView.setText(item.getCountryName());
        }
    }
}
