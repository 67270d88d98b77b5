/*
 * Shows a speaker's shared projects as rows in a RecyclerView, alongside the items LoadMoreAdapter
 * provides itself. The adapter keeps the list it is given and reports that list's size plus the
 * base count. It maps the base view type 0 to its own type 100, which onCreateViewHolder inflates
 * as a ProjectHolder. ProjectHolder.bind fills one row from a SpeakerProject: a box description
 * built with the UnitFormatter, a round avatar fetched through the ListLoader or two letters of
 * the nickname, colored user and project ratings, and a click handler. Avatar requests are added
 * to the shared CompositeDisposable, so disposing it ends them.
 */
package com.ralderia.ui.speaker.sharedprojects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LoadMoreAdapter;
import app.model2.SpeakerProject;
import app.ui.base.ListLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralderia.app.R;
import com.ralderia.classes.DateFormats;
import com.ralderia.classes.TextHelper;
import com.ralderia.classes.UiHelper;
import com.ralderia.classes.UnitFormatter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class ProjectsAdapter extends LoadMoreAdapter {

    /**
     * Stays null until setProjects is called; getItemCount then counts no project rows.
     */
    private List<SpeakerProject> projects;
    private UnitFormatter speaker;
    private ListLoader imageLoader;
    /**
     * Shared by all holders, which add their avatar request here and remove the previous one when
     * they are rebound.
     */
    private CompositeDisposable disposables;
    private OnProjectClickListener clickListener;

    static class ProjectHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.Content) View content;
        @BindView(R.id.Avatar) ImageView avatar;
        @BindView(R.id.AvatarText) TextView avatarText;
        @BindView(R.id.UserRating) TextView userRating;
        @BindView(R.id.ProjectRating) TextView projectRating;
        @BindView(R.id.NickName) TextView nickName;
        @BindView(R.id.DateAdd) TextView dateAdd;
        @BindView(R.id.Descr) TextView descr;

        /**
         * The avatar request for the project this holder currently shows. It is kept so a rebind
         * can drop it, which stops a late result from landing in a row that now shows another
         * project.
         */
        Disposable avatarRequest = null;

        public ProjectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs for each path the loader emits: it decodes the file at that path into a bitmap and
         * shows it clipped to a circle.
         */
        private void loadAvatar(Context context, String path) {
            Bitmap originalImage = BitmapFactory.decodeFile(path);
            RoundedBitmapDrawable image = RoundedBitmapDrawableFactory.create(context.getResources(), originalImage);
            image.setCircular(true);
            avatar.setImageDrawable(image);
        }

        public void bind(SpeakerProject project, UnitFormatter speaker, ListLoader imageLoader, CompositeDisposable disposable, OnProjectClickListener clickListener) {
            Context context = itemView.getContext();

            // The description stays empty if the box type matches none of the cases below.
            String descr = "";
            // Each box type picks its own label string, then its values joined by ", ". A closed
            // box gives the label and the getVbClose volume, while a vented box adds the getFb
            // frequency with one decimal after the vent volume.
            switch (project.getBoxType()) {
                case closed:
                    descr = TextHelper.formatUs("%s, %s", context.getString(R.string.closed), speaker.formatCubicFeetWp(project.getVbClose()));
                    break;
                case vented:
                    descr = TextHelper.formatUs("%s, %s, %s", context.getString(R.string.vented), speaker.formatCubicFeetWp(project.getVbVent()), speaker.formatHzWpOneDecimal(project.getFb()));
                    break;
                case passive:
                    // fp, vap and qmp are cast to float before they are formatted.
                    descr = TextHelper.formatUs("%s, %s, %s, %s, %s", context.getString(R.string.passRad), speaker.formatCubicFeetWp(project.getVbVent()), speaker.formatHzWpOneDecimal((float) project.getFp()), speaker.formatCubicFeetWp((float) project.getVap()), speaker.formatThreeDecimals((float) project.getQmp()));
                    break;
                case BP4:
                    descr = TextHelper.formatUs("%s, %s, %s, %s", context.getString(R.string.band_pass4), speaker.formatCubicFeetWp(project.getVbVent()), speaker.formatHzWpOneDecimal(project.getFb()), speaker.formatCubicFeetWp(project.getVbClose()));
                    break;
                case BP6:
                    descr = TextHelper.formatUs("%s, %s, %s, %s, %s", context.getString(R.string.band_pass4), speaker.formatCubicFeetWp(project.getVbVent()), speaker.formatHzWpOneDecimal(project.getFb()), speaker.formatCubicFeetWp(project.getVbClose()), speaker.formatHzWpOneDecimal(project.getFb1()));
                    break;
            }

            // Removing the old request from the CompositeDisposable also disposes it, so its
            // result never reaches this reused holder.
            if (avatarRequest != null) {
                disposable.remove(avatarRequest);
            }

            // The old image is cleared first, so a reused row does not show the previous project's
            // avatar while the new one loads.
            avatar.setImageDrawable(null);

            // An empty avatar string means there is no picture, and the nickname letters are shown
            // instead. INVISIBLE rather than GONE keeps both views' space in the layout.
            boolean hasAvatar = !project.getUserInfo().getAvatar().isEmpty();

            avatar.setVisibility(hasAvatar ? View.VISIBLE : View.INVISIBLE);
            avatarText.setVisibility(!hasAvatar ? View.VISIBLE : View.INVISIBLE);

            if (hasAvatar) {
                // The requested size is 40dp in pixels, for example 120 px at a density of 3.0,
                // truncated to int and used as both width and height.
                float rad = UiHelper.dpToPx(40, context);
                avatarRequest = imageLoader.loadItems(project.getUserInfo().getAvatar(), (int)rad, (int)rad)
                        .subscribe(path -> loadAvatar(context, path), throwable -> {});
                disposable.add(avatarRequest);
            } else {
                avatarText.setText(TextHelper.firstTwoChars(project.getUserInfo().getNickName()));
            }

            // Positive points get a plus sign on green and zero shows "0" on gray. Negative points
            // get a minus sign on red, and Math.abs keeps the sign from doubling: for -7 the text
            // reads "-7".
            if (project.getUserInfo().getPointsCount() > 0) {
                userRating.setText(TextHelper.formatUs("+%d", project.getUserInfo().getPointsCount()));
                userRating.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_green_round_9dp));
            } else if (project.getUserInfo().getPointsCount() < 0) {
                userRating.setText(TextHelper.formatUs("-%d", Math.abs(project.getUserInfo().getPointsCount())));
                userRating.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_red_round_9dp));
            } else {
                userRating.setText("0");
                userRating.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_gray_round_9dp));
            }

            nickName.setText(project.getUserInfo().getNickName());

            dateAdd.setText(DateFormats.formatMinutes(project.getDateAdd()));

            // The project rating is positive rates minus negative rates. For example, 12 - 15 =
            // -3, which shows as "-3" on red.
            long projectRatingValue = project.getStats().getPosRates() - project.getStats().getNegRates();
            if (projectRatingValue > 0) {
                projectRating.setText(TextHelper.formatUs("+%d", projectRatingValue));
                projectRating.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_green_round_9dp));
            } else if (projectRatingValue < 0) {
                projectRating.setText(TextHelper.formatUs("-%d", Math.abs(projectRatingValue)));
                projectRating.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_red_round_9dp));
            } else {
                projectRating.setText("0");
                projectRating.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_gray_round_9dp));
            }

            this.descr.setText(descr);

            // The listener passed in at bind time is captured, so setClickListener must be called
            // before rows bind for clicks to reach it.
            content.setOnClickListener(view -> {
                clickListener.onProjectClick(project);
            });
        }
    }

    public interface OnProjectClickListener {
        void onProjectClick(SpeakerProject project);
    }


    /**
     * Any view type other than 100 is created by LoadMoreAdapter, which is given the preloader
     * cell layout here.
     */
    public ProjectsAdapter(UnitFormatter speaker, ListLoader imageLoader, CompositeDisposable disposables) {
        super(R.layout.cell_preloader);
        this.speaker = speaker;
        this.imageLoader = imageLoader;
        this.disposables = disposables;
    }

    public void setProjects(List<SpeakerProject> projects) {
        this.projects = projects;
        // Redraws every row, because no per-item changes are worked out.
        notifyDataSetChanged();
    }

    public void setClickListener(OnProjectClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Project rows are added to the base count: 20 projects with one base item give 21
        // positions.
        return projects != null ? count + projects.size() : count;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // The base type 0 becomes 100, which onCreateViewHolder turns into a project row; any
        // other type passes through to the base class.
        if (type == 0) {
            return 100;
        } else {
            return type;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is used directly as an index into projects, so project rows must sit at
        // positions 0 to size-1.
        if (holder instanceof ProjectHolder) {
            ((ProjectHolder)holder).bind(projects.get(position), speaker, imageLoader, disposables, clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == 100) {
            return new ProjectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_shared_project, parent, false));
        } else {
            return super.onCreateViewHolder(parent, type);
        }
    }
}
