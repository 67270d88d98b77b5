/*
 * RecyclerView adapter that shows manufacturer rows on top of LoadMoreAdapter, which contributes
 * its own extra rows. Rows come from setManufacturers, and setShowSpeakerCount switches each row's
 * detail line between country and speaker count; both redraw the whole list. Each ManufHolder
 * loads a 55 dp icon through the shared ListLoader, decodes the resulting file, and forwards
 * clicks to the listener given at construction.
 */
package com.ralderia.ui.manufacturers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.LoadMoreAdapter;
import app.model2.Manufacturer;
import app.ui.base.ListLoader;

import com.ralderia.app.R;
import com.ralderia.classes.TextHelper;
import com.ralderia.classes.UiHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class ManufacturersAdapter extends LoadMoreAdapter {
    boolean showSpeakerCount = false;
    OnManufacturerClickListener listener = null;
    List<Manufacturer> manufacturers = null;
    ListLoader imageLoader = null;

    static class ManufHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.manuf_list_cell) View rContent;
        @BindView(R.id.image) ImageView rImageView;
        @BindView(R.id.title) TextView rTitleView;
        @BindView(R.id.detail) TextView rDetailView;
        private OnManufacturerClickListener listener = null;
        /**
         * Icon subscription from the previous bind, or null before the first bind.
         */
        private Disposable imageRequest = null;

        public ManufHolder(View itemView, OnManufacturerClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        private void loadImage(String path) {
            if (TextHelper.isNullOrEmpty(path)) {
                // fallback image when there is no cached icon
                rImageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(),
                        2131231052));
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                rImageView.setImageBitmap(bitmap);
            }
        }

        private void onContentClick(Manufacturer manufacturer, View view) {
            listener.onManufacturerClick(manufacturer);
        }

        public void bind(Manufacturer manuf, boolean showSpeakerCount, ListLoader imageLoader) {
            if (imageRequest != null) imageLoader.registerObserver(imageRequest);
            // Cleared first so a recycled row does not show the previous manufacturer's icon while
            // the new one loads.
            rImageView.setImageDrawable(null);
            // Width and height are both 55 dp converted to pixels; load errors are ignored,
            // leaving the icon blank.
            imageLoader.unregisterObserver(imageRequest = imageLoader.loadItems(manuf.getIconUrl(),
                    (int)UiHelper.dpToPx(55.0F, itemView.getContext()), (int)UiHelper.dpToPx(55.0F, itemView.getContext()))
                    .subscribe((path) -> loadImage(path), (error) -> {}));

            // Set on every bind so a click reports the manufacturer currently bound, not one from
            // an earlier bind.
            rContent.setOnClickListener((v) -> onContentClick(manuf, v));
            rTitleView.setText(manuf.getName());
            if (showSpeakerCount) {
                // The count serves as both the plural quantity, narrowed to int, and the format
                // argument.
                rDetailView.setText(itemView.getContext().getResources()
                        .getQuantityString(R.plurals.found_speakers, (int)manuf.getSpeakersCount(),
                                Long.valueOf(manuf.getSpeakersCount())));
            } else {
                rDetailView.setText(manuf.getCountryName());
            }
        }
    }

    public ManufacturersAdapter(ListLoader imageLoader, OnManufacturerClickListener listener) {
        super(R.layout.cell_preloader);
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    public void setManufacturers(List<Manufacturer> manufacturers) {
        this.manufacturers = manufacturers;
        notifyDataSetChanged();
    }

    public void setShowSpeakerCount(boolean show) {
        showSpeakerCount = show;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The base count covers the rows LoadMoreAdapter adds; with no list set, only those are
        // counted.
        int loadSize = super.getItemCount();
        if (manufacturers != null) {
            loadSize += manufacturers.size();
        }
        return loadSize;
    }

    @Override
    public int getItemViewType(int position) {
        int baseType = super.getItemViewType(position);
        // Type 0 from the base class becomes 1, the type onCreateViewHolder builds a ManufHolder
        // for; other types stay with the base class.
        return baseType == 0 ? 1 : baseType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes manufacturers directly, so manufacturer rows must occupy positions 0 to
        // size − 1, ahead of any base-class rows.
        if (holder instanceof ManufHolder) {
            ((ManufHolder)holder).bind(manufacturers.get(position), showSpeakerCount, imageLoader);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated without attaching; every other view type is created by
        // LoadMoreAdapter.
        return viewType == 1
                ? new ManufHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.manuf_list_cell, parent, false), this.listener)
                : super.onCreateViewHolder(parent, viewType);
    }

    public interface OnManufacturerClickListener {
        void onManufacturerClick(Manufacturer manuf);
    }
}
